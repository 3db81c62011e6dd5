package com.ibm.gs.util.dto;

/**
 * DTO for a request or response about one property of one instance:
 * the instance URI and the property URI.
 */
public class Retrieve {

	private String instanceURI;

	/**
	 * Holds a property URI, as the class comment says.
	 */
	private String property;

	public Retrieve() {
	}

	/**
	 * Sets both URIs; the no-argument constructor leaves them null.
	 */
	public Retrieve(String instanceURI, String property) {
		this.instanceURI = instanceURI;
		this.property = property;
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
}
