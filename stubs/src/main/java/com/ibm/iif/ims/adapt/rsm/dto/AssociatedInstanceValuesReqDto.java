/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

public class AssociatedInstanceValuesReqDto {

	private String fromURI;

	private String associationName;

	private String type;

	private String[] propertyNames;

	private FilterNodeDto filter;

	public String getFromURI() {
		return fromURI;
	}

	public void setFromURI(String fromURI) {
		this.fromURI = fromURI;
	}

	public String getAssociationName() {
		return associationName;
	}

	public void setAssociationName(String associationName) {
		this.associationName = associationName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getPropertyNames() {
		return propertyNames;
	}

	public void setPropertyNames(String[] propertyNames) {
		this.propertyNames = propertyNames;
	}

	public FilterNodeDto getFilter() {
		return filter;
	}

	public void setFilter(FilterNodeDto filter) {
		this.filter = filter;
	}
}
