package com.ibm.gs.util.dto;

/**
 * DTO for a current-data request: the {@link CurrentDataRequest}s, the session timeout
 * and the handle of an existing subscription (-1 for none).
 */
public class RetrieveCurrentData {

	private CurrentDataRequest[] currentDataRequests;

	private long sessionTimeout;

	/**
	 * 0 until set, not -1, so a request with no existing subscription has to set -1 itself.
	 */
	private long subscriptionHandle;

	public RetrieveCurrentData() {
	}

	public CurrentDataRequest[] getCurrentDataRequests() {
		return currentDataRequests;
	}

	public void setCurrentDataRequests(CurrentDataRequest[] currentDataRequests) {
		this.currentDataRequests = currentDataRequests;
	}

	public long getSessionTimeout() {
		return sessionTimeout;
	}

	public void setSessionTimeout(long sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	public long getSubscriptionHandle() {
		return subscriptionHandle;
	}

	public void setSubscriptionHandle(long subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
	}
}
