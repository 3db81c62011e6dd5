// Stand-in for IBM's com.ibm.swservices.exception.TransientException, written from its callers only: a plain checked
// exception with a message.
package com.ibm.swservices.exception;

public class TransientException extends Exception {

	private static final long serialVersionUID = 1L;

	public TransientException(String message) {
		super(message);
	}
}
