// Stand-in for WebSphere's com.ibm.websphere.asynchbeans.WorkException, written from its callers only: a
// WorkManager could not take a piece of work.
package com.ibm.websphere.asynchbeans;

public class WorkException extends Exception {

	private static final long serialVersionUID = 1L;

	public WorkException(String message, Throwable cause) {
		super(message, cause);
	}
}
