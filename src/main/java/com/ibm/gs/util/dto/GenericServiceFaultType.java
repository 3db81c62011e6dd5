/*
 * Mutable bean holding an error code, a message and a localized message, so a response can carry a
 * fault as plain data.
 */
package com.ibm.gs.util.dto;

/**
 * DTO for a fault carried in a response: error code, message and localized message.
 */
public class GenericServiceFaultType {

	private String errorCode;

	private String message;

	private String localizedMessage;

	/**
	 * Leaves all three fields null, so the object can be built empty and filled through the
	 * setters.
	 */
	public GenericServiceFaultType() {
	}

	/**
	 * Sets all three fields at once without checking them, so a null argument stays null.
	 */
	public GenericServiceFaultType(String errorCode, String message, String localizedMessage) {
		this.errorCode = errorCode;
		this.message = message;
		this.localizedMessage = localizedMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLocalizedMessage() {
		return localizedMessage;
	}

	public void setLocalizedMessage(String localizedMessage) {
		this.localizedMessage = localizedMessage;
	}
}
