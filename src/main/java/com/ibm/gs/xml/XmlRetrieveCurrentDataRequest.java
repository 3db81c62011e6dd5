/*
 * Mutable bean for a request that carries an array of XmlCurrentDataRequest together with int
 * sessionTimeout and subscriptionHandle values. The matching _Ser and _Deser classes read and fill
 * it through these accessors. The array is stored and returned as given, so callers share it.
 */
package com.ibm.gs.xml;

public class XmlRetrieveCurrentDataRequest {

	private XmlCurrentDataRequest[] currentDataRequests;
	private int sessionTimeout;
	private int subscriptionHandle;
	public XmlCurrentDataRequest[] getCurrentDataRequests() {
		return currentDataRequests;
	}
	public void setCurrentDataRequests(
			XmlCurrentDataRequest[] currentDataRequests) {
		this.currentDataRequests = currentDataRequests;
	}
	public int getSessionTimeout() {
		return sessionTimeout;
	}
	public void setSessionTimeout(int sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}
	public int getSubscriptionHandle() {
		return subscriptionHandle;
	}
	public void setSubscriptionHandle(int subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
	}
}
