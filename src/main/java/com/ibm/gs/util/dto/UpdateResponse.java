/*
 * Carries the result of one update: the instance URI, whether it succeeded and any fault, each
 * with a plain getter and setter.
 */
package com.ibm.gs.util.dto;

/**
 * DTO for the response to an {@link Update}.
 */
public class UpdateResponse {

	private String uri;

	/**
	 * Reads false until setSuccess is called.
	 */
	private boolean success;

	/**
	 * Null unless a fault is set; it is set independently of the success flag.
	 */
	private GenericServiceFaultType genericServiceFault;

	public UpdateResponse() {
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public GenericServiceFaultType getGenericServiceFault() {
		return genericServiceFault;
	}

	public void setGenericServiceFault(GenericServiceFaultType genericServiceFault) {
		this.genericServiceFault = genericServiceFault;
	}
}
