package com.ibm.gs.xml;

/**
 * XML bean for one current-data request: the instance (by URI or by path),
 * the property and whether to subscribe (1) or unsubscribe (2).
 */
public class XmlCurrentDataRequest {

	private String instanceID;

	/**
	 * Not read by deserializeRetrieveCurrentData, which treats the instance ID as a URI either
	 * way.
	 */
	private InstanceIDTypeValues instanceIDType;

	private String property;

	/**
	 * Defaults to 0 when unset, which is neither subscribe nor unsubscribe.
	 */
	private int subscribe;

	public XmlCurrentDataRequest() {
	}

	public String getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(String instanceID) {
		this.instanceID = instanceID;
	}

	public InstanceIDTypeValues getInstanceIDType() {
		return instanceIDType;
	}

	public void setInstanceIDType(InstanceIDTypeValues instanceIDType) {
		this.instanceIDType = instanceIDType;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public int getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}
}
