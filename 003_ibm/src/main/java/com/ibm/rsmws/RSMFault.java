package com.ibm.rsmws;

/**
 * The fault of every RSM web service operation: error code, message and localized message.
 */
public class RSMFault extends Exception {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String message;

	private String localizedMessage;

	public RSMFault() {
	}

	public RSMFault(String errorCode, String message, String localizedMessage) {
		super(message);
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
