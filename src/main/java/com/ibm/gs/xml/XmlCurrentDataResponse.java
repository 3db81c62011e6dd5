/*
 * Holds, for one instance URI and one property, an array of current values, with no checks on what
 * is set.
 */
package com.ibm.gs.xml;

/**
 * XML bean for the current values of one property of one instance.
 */
public class XmlCurrentDataResponse {

	private String instanceURI;

	private String property;

	private XmlOPCDataValue[] currentValue;

	public XmlCurrentDataResponse() {
	}

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public XmlOPCDataValue[] getCurrentValue() {
		return currentValue;
	}

	/**
	 * Stores the given array reference as it is.
	 */
	public void setCurrentValue(XmlOPCDataValue[] currentValue) {
		this.currentValue = currentValue;
	}
}
