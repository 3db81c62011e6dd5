// Stand-in for WebSphere's com.ibm.websphere.asynchbeans.WorkItem, written from its callers only: the
// handle of a piece of work started on a WorkManager.
package com.ibm.websphere.asynchbeans;

public class WorkItem {

	private final Work work;

	private boolean finished = false;

	WorkItem(Work work) {
		this.work = work;
	}

	/** @return the work once it has run (successfully or not); null while it has not finished */
	public synchronized Work getResult() {
		return finished ? work : null;
	}

	void run() {
		try {
			work.run();
		} finally {
			synchronized (this) {
				finished = true;
			}
			WorkManager.finished(this);
		}
	}

	synchronized boolean isFinished() {
		return finished;
	}
}
