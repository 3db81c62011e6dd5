/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

public class InstanceValueRespDto {

	private PropertyValueDto[] propertyValueDto;

	private boolean moreToCome;

	public PropertyValueDto[] getPropertyValueDto() {
		return propertyValueDto;
	}

	public void setPropertyValueDto(PropertyValueDto[] propertyValueDto) {
		this.propertyValueDto = propertyValueDto;
	}

	public boolean isMoreToCome() {
		return moreToCome;
	}

	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}
}
