package com.ibm.gs.util.dto;

/**
 * DTO for the root of a {@link Query}: the class or instance URI the query starts from,
 * its criterion, the properties to return and whether the root is hidden in the result.
 */
public class RootNode {

	private String rootNodeURI;

	/**
	 * Filter text for the root, or null when the UFQL query gave empty brackets.
	 */
	private String rootCriterion;

	/**
	 * Property URIs to return; the UFQL parser leaves this null.
	 */
	private String[] properties;

	private boolean hide;

	public RootNode() {
	}

	public String getRootNodeURI() {
		return rootNodeURI;
	}

	public void setRootNodeURI(String rootNodeURI) {
		this.rootNodeURI = rootNodeURI;
	}

	public String getRootCriterion() {
		return rootCriterion;
	}

	public void setRootCriterion(String rootCriterion) {
		this.rootCriterion = rootCriterion;
	}

	public String[] getProperties() {
		return properties;
	}

	public void setProperties(String[] properties) {
		this.properties = properties;
	}

	public boolean isHide() {
		return hide;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}
}
