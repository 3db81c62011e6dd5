package com.ibm.gs.util.dto;

/**
 * DTO for a delete request: the URIs of the instances to delete.
 */
public class Delete {

	/**
	 * The array is stored and returned as given, with no copy made.
	 */
	private String[] instanceURI;

	public Delete() {
	}

	public String[] getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String[] instanceURI) {
		this.instanceURI = instanceURI;
	}
}
