// Stand-in for IBM's com.ibm.swservices.exception.SessionTimeoutException, written from its callers only: a plain checked
// exception with a message.
package com.ibm.swservices.exception;

public class SessionTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionTimeoutException(String message) {
		super(message);
	}
}
