/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

public class ContextNavigationDto {

	private JoinDto joinDto;

	private FilterNodeDto[] filterNodeDto;

	public JoinDto getJoinDto() {
		return joinDto;
	}

	public void setJoinDto(JoinDto joinDto) {
		this.joinDto = joinDto;
	}

	public FilterNodeDto[] getFilterNodeDto() {
		return filterNodeDto;
	}

	public void setFilterNodeDto(FilterNodeDto[] filterNodeDto) {
		this.filterNodeDto = filterNodeDto;
	}
}
