package com.ibm.gs.util.dto;

/**
 * DTO for an insert request: the class URI of the new instance and its details.
 */
public class Insert {

	private String uri;

	/**
	 * The details object is stored and returned as given, with no copy made.
	 */
	private InstanceDetail newDetails;

	public Insert() {
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public InstanceDetail getNewDetails() {
		return newDetails;
	}

	public void setNewDetails(InstanceDetail newDetails) {
		this.newDetails = newDetails;
	}
}
