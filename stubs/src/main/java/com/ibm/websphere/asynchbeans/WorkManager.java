// Stand-in for WebSphere's com.ibm.websphere.asynchbeans.WorkManager, written from its callers only: runs
// pieces of work on a pool of daemon threads and waits for them with a timeout.
package com.ibm.websphere.asynchbeans;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WorkManager {

	private static final Logger logger = Logger.getLogger(WorkManager.class.getName());

	private final ExecutorService threads;

	/**
	 * @param name the name of the manager (its threads are named after it)
	 * @param size the number of threads
	 */
	public WorkManager(final String name, int size) {
		final AtomicInteger count = new AtomicInteger();
		threads = Executors.newFixedThreadPool(Math.max(1, size), new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	/**
	 * Starts a piece of work on one of the threads.
	 * 
	 * @return its work item
	 * @throws WorkException when the manager cannot take the work
	 */
	public WorkItem startWork(final Work work) throws WorkException {
		try {
			return new WorkItem(work, threads.submit(() -> {
				try {
					work.run();
				} catch (RuntimeException | Error e) {
					logger.log(Level.WARNING, "A piece of work failed", e);
				}
			}));
		} catch (RejectedExecutionException e) {
			throw new WorkException("The work manager did not take the work", e);
		}
	}

	/**
	 * Waits until all the work items (joinAll true) or any one of them (joinAll false) have finished, or the
	 * timeout has passed.
	 * 
	 * @param items the work items (WorkItem) to wait for
	 * @param joinAll true to wait for all of them, false for any one
	 * @param timeout milliseconds to wait at most
	 * @return true when they have finished as asked
	 */
	public boolean join(List items, boolean joinAll, int timeout) {
		long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeout);
		while (!joinAll && System.nanoTime() < end) {
			for (Object item : items) {
				if (((WorkItem) item).run.isDone()) {
					return true;
				}
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		for (Object item : items) {
			try {
				((WorkItem) item).run.get(end - System.nanoTime(), TimeUnit.NANOSECONDS);
			} catch (ExecutionException e) {
				// not thrown: the task startWork submits lets nothing out
			} catch (TimeoutException e) {
				return false;
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return true;
	}
}
