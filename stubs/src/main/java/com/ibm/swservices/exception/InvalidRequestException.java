// Stand-in for IBM's com.ibm.swservices.exception.InvalidRequestException, written from its callers only: a plain checked
// exception with a message.
package com.ibm.swservices.exception;

public class InvalidRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidRequestException(String message) {
		super(message);
	}
}
