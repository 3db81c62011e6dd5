/*
 * Bundles the answer to a current-data request: the current-data responses, the subscription
 * handle, a success flag and an optional fault, each with a plain getter and setter.
 */
package com.ibm.gs.util.dto;

/**
 * DTO for the response to a {@link RetrieveCurrentData}: the current values and the
 * handle of the subscription.
 */
public class RetrieveCurrentDataResponse {

	private CurrentDataResponse[] currentDataResponses;

	/**
	 * Reads 0 until set; the request side uses -1 to mean no existing subscription.
	 */
	private long subscriptionHandle;

	private boolean success;

	private GenericServiceFaultType genericServiceFault;

	public RetrieveCurrentDataResponse() {
	}

	public CurrentDataResponse[] getCurrentDataResponses() {
		return currentDataResponses;
	}

	/**
	 * Stores the caller's array itself, not a copy, so later changes to it show through the
	 * getter.
	 */
	public void setCurrentDataResponses(CurrentDataResponse[] currentDataResponses) {
		this.currentDataResponses = currentDataResponses;
	}

	public long getSubscriptionHandle() {
		return subscriptionHandle;
	}

	public void setSubscriptionHandle(long subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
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
