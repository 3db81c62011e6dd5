package com.ibm.gs.xml;

/**
 * XML bean for one property of an instance in a query response.
 */
public class XmlDetail {

	private String propertyURI;

	/**
	 * Value and type arrive as strings from PropValue in serializeQueryResponse, copied without
	 * conversion or null checks.
	 */
	private String value;

	private String type;

	public XmlDetail() {
	}

	public String getPropertyURI() {
		return propertyURI;
	}

	public void setPropertyURI(String propertyURI) {
		this.propertyURI = propertyURI;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
