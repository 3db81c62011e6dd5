/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

public class InstanceValuesForClassReqDto {

	private String className;

	private String[] propertyNames;

	private FilterNodeDto filterNodeDto;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String[] getPropertyNames() {
		return propertyNames;
	}

	public void setPropertyNames(String[] propertyNames) {
		this.propertyNames = propertyNames;
	}

	public FilterNodeDto getFilterNodeDto() {
		return filterNodeDto;
	}

	public void setFilterNodeDto(FilterNodeDto filterNodeDto) {
		this.filterNodeDto = filterNodeDto;
	}
}
