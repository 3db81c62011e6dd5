/*
 * Mutable bean pairing an int subscriptionHandle with an array of XmlCurrentDataResponse. The
 * matching _Ser and _Deser classes read and fill it through these accessors. The array is stored
 * and returned as given, without copying.
 */
package com.ibm.gs.xml;

public class XmlRetrieveCurrentDataResponse {

	private int subscriptionHandle;
	private XmlCurrentDataResponse[] currentDataResponses;

	public XmlCurrentDataResponse[] getCurrentDataResponses() {
		return currentDataResponses;
	}
	public void setCurrentDataResponses(
			XmlCurrentDataResponse[] currentDataResponses) {
		this.currentDataResponses = currentDataResponses;
	}

	public int getSubscriptionHandle() {
		return subscriptionHandle;
	}
	public void setSubscriptionHandle(int subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
	}
}
