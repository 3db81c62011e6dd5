package com.ibm.gs.util.dto;

/**
 * DTO for an update request: the instance URI, its old details and its new details.
 */
public class Update {

	private String uri;

	/**
	 * Details before the change; newDetails holds those after it, both for the instance at uri.
	 */
	private InstanceDetail oldDetails;

	private InstanceDetail newDetails;

	public Update() {
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public InstanceDetail getOldDetails() {
		return oldDetails;
	}

	public void setOldDetails(InstanceDetail oldDetails) {
		this.oldDetails = oldDetails;
	}

	public InstanceDetail getNewDetails() {
		return newDetails;
	}

	public void setNewDetails(InstanceDetail newDetails) {
		this.newDetails = newDetails;
	}
}
