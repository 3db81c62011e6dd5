package com.ibm.gs.util.dto;

/**
 * DTO for one property of an instance: the property URI, its value and its type.
 */
public class PropValue {

	private String propertyURI;

	/**
	 * Both value and type are plain strings; the value is not converted to its type here.
	 */
	private String value;

	private String type;

	public PropValue() {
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
