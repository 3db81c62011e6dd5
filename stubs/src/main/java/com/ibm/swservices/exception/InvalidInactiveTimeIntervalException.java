// Stand-in for IBM's com.ibm.swservices.exception.InvalidInactiveTimeIntervalException, written from its callers only: a plain checked
// exception with a message.
package com.ibm.swservices.exception;

public class InvalidInactiveTimeIntervalException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidInactiveTimeIntervalException(String message) {
		super(message);
	}
}
