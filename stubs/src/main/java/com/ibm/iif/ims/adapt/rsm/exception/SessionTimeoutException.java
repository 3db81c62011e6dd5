// Stand-in for the RSM model server's com.ibm.iif.ims.adapt.rsm.exception.SessionTimeoutException, written from its callers only: a plain checked
// exception with a message.
package com.ibm.iif.ims.adapt.rsm.exception;

public class SessionTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionTimeoutException(String message) {
		super(message);
	}
}
