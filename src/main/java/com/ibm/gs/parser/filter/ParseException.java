package com.ibm.gs.parser.filter;

/**
 * Thrown by {@link FilterParser} when a criterion does not follow the filter
 * grammar; the message tells what was found, where, and what was expected.
 */
public class ParseException extends Exception {

	/**
	 * Constant serialization ID; the class adds no fields beyond those of Exception.
	 */
	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
