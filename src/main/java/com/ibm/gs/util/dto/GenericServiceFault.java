package com.ibm.gs.util.dto;

/**
 * Checked exception of the Generic Service: error code, message and localized message.
 */
public class GenericServiceFault extends Exception {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	/**
	 * This is kept apart from the message passed to the Exception superclass.
	 */
	private String localizedMessage;

	public GenericServiceFault(String errorCode, String message, String localizedMessage) {
		super(message);
		this.errorCode = errorCode;
		this.localizedMessage = localizedMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * This overrides the Throwable method, so toString and any logging that uses
	 * getLocalizedMessage show this text, not the message.
	 */
	public String getLocalizedMessage() {
		return localizedMessage;
	}
}
