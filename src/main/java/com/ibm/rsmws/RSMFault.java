package com.ibm.rsmws;

/**
 * The fault of every RSM web service operation: error code, message and localized message.
 */
public class RSMFault extends Exception {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String localizedMessage;

	public RSMFault(String errorCode, String message, String localizedMessage) {
		// The message is passed to Throwable, so getMessage returns it; the localized message is
		// stored apart from it.
		super(message);
		this.errorCode = errorCode;
		this.localizedMessage = localizedMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * Overrides Throwable, which would fall back to getMessage; this returns only the value given
	 * to the constructor, which may be null.
	 */
	public String getLocalizedMessage() {
		return localizedMessage;
	}
}
