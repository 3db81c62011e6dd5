/*
 * Checked exception that carries an error code with its own plain and localized message texts,
 * each filled from the exception it wraps.
 */
package com.ibm.gs.prebuildQuery.exception;

public class PreBuildQueryException extends Exception{
	
	private static final String COPYRIGHT =
		"(C) Copyright Example Corporation 2007, 2008."; 
	
	private String errorCode;
	private String localizedMessage;
	private String message;

	/**
	 * The texts live in these fields rather than in the superclass, and the overridden getters
	 * below return them.
	 */
	public PreBuildQueryException(String errorCode, String message, String localizedMessage){
		this.errorCode = errorCode;
		this.message = message;
		this.localizedMessage = localizedMessage;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @return the localizedMessage
	 */
	@Override
	public String getLocalizedMessage() {
		return localizedMessage;
	}

	/**
	 * @return the message
	 */
	@Override
	public String getMessage() {
		return message;
	}
}
