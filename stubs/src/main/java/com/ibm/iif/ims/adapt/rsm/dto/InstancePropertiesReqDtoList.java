/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.util.ArrayList;
import java.util.List;

public class InstancePropertiesReqDtoList {

	private final List<InstancePropertiesReqDto> requests = new ArrayList<InstancePropertiesReqDto>();

	public boolean add(InstancePropertiesReqDto request) {
		return requests.add(request);
	}

	public List<InstancePropertiesReqDto> getRequests() {
		return requests;
	}
}
