/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

public class InstancePropertiesReqDto {

	private String instanceURI;

	private String[] propertiesURI;

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	public String[] getPropertiesURI() {
		return propertiesURI;
	}

	public void setPropertiesURI(String[] propertiesURI) {
		this.propertiesURI = propertiesURI;
	}
}
