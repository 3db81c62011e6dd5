// Stand-in for WebSphere's com.ibm.websphere.asynchbeans.WorkManager, written from its callers only: runs
// pieces of work on a pool of daemon threads and waits for them with a timeout.
package com.ibm.websphere.asynchbeans;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WorkManager {

	private static final Logger logger = Logger.getLogger(WorkManager.class.getName());

	/** Wakes up the joins when a piece of work finishes. */
	private static final Object FINISHED = new Object();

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
	public WorkItem startWork(Work work) throws WorkException {
		final WorkItem item = new WorkItem(work);
		try {
			threads.execute(new Runnable() {
				public void run() {
					try {
						item.run();
					} catch (RuntimeException e) {
						logger.log(Level.WARNING, "A piece of work failed", e);
					}
				}
			});
		} catch (RejectedExecutionException e) {
			throw new WorkException("The work manager did not take the work", e);
		}
		return item;
	}

	/**
	 * Waits until all the work items (joinAll true) or one of them (joinAll false) have finished, or the
	 * timeout has passed.
	 * 
	 * @param items the work items (WorkItem) to wait for
	 * @param joinAll true to wait for all of them, false for any one
	 * @param timeout milliseconds to wait at most: 0 not at all, negative without end
	 * @return true when the items waited for have finished
	 */
	public boolean join(List items, boolean joinAll, int timeout) {
		long end = System.currentTimeMillis() + timeout;
		synchronized (FINISHED) {
			while (true) {
				if (done(items, joinAll)) {
					return true;
				}
				long left = end - System.currentTimeMillis();
				if (timeout >= 0 && left <= 0) {
					return false;
				}
				try {
					FINISHED.wait(timeout < 0 ? 0 : left);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return done(items, joinAll);
				}
			}
		}
	}

	private static boolean done(List items, boolean joinAll) {
		if (items.isEmpty()) {
			return true;
		}
		for (Object item : items) {
			boolean finished = ((WorkItem) item).isFinished();
			if (finished && !joinAll) {
				return true;
			}
			if (!finished && joinAll) {
				return false;
			}
		}
		return joinAll;
	}

	static void finished(WorkItem item) {
		synchronized (FINISHED) {
			FINISHED.notifyAll();
		}
	}
}
