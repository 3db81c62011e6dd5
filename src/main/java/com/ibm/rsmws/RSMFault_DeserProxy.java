package com.ibm.rsmws;

/**
 * Collects the fields of an RSMFault while the fault detail is read (the engine fills it
 * through its setters), then makes the fault with convert().
 */
public class RSMFault_DeserProxy {

	private String errorCode;

	private String message;

	private String localizedMessage;

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setLocalizedMessage(String localizedMessage) {
		this.localizedMessage = localizedMessage;
	}

	/**
	 * Each call makes a new fault; any field whose setter was never called goes in as null.
	 */
	public RSMFault convert() {
		return new RSMFault(errorCode, message, localizedMessage);
	}
}
