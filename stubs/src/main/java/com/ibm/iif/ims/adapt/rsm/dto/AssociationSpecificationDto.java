/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

public class AssociationSpecificationDto {

	private String associationURI;

	private String associatedInstanceURI;

	public String getAssociationURI() {
		return associationURI;
	}

	public void setAssociationURI(String associationURI) {
		this.associationURI = associationURI;
	}

	public String getAssociatedInstanceURI() {
		return associatedInstanceURI;
	}

	public void setAssociatedInstanceURI(String associatedInstanceURI) {
		this.associatedInstanceURI = associatedInstanceURI;
	}
}
