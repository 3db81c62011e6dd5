// Stand-in for WebSphere's com.ibm.websphere.asynchbeans.WorkItem, written from its callers only: the
// handle of a piece of work started on a WorkManager.
package com.ibm.websphere.asynchbeans;

import java.util.concurrent.Future;

public class WorkItem {

	private final Work work;

	/** Done once the work has run, successfully or not. */
	final Future<?> run;

	WorkItem(Work work, Future<?> run) {
		this.work = work;
		this.run = run;
	}

	/** @return the work once it has run (successfully or not); null while it has not finished */
	public Work getResult() {
		return run.isDone() ? work : null;
	}
}
