// Stand-in for IBM's com.ibm.swservices.exception.EventPropagatorException, written from its callers only: a plain checked
// exception with a message.
package com.ibm.swservices.exception;

public class EventPropagatorException extends Exception {

	private static final long serialVersionUID = 1L;

	public EventPropagatorException(String message) {
		super(message);
	}
}
