/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

public class ClassInformationDto {

	private InformationTripletDto[] properties;

	public InformationTripletDto[] getProperties() {
		return properties;
	}

	public void setProperties(InformationTripletDto[] properties) {
		this.properties = properties;
	}
}
