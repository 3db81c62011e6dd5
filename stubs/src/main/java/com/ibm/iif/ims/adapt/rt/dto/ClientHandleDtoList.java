// Stand-in for IBM IIF com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList (the items of a synchronous read).
// Written from its callers only.
package com.ibm.iif.ims.adapt.rt.dto;

import java.util.ArrayList;
import java.util.List;

public class ClientHandleDtoList {

	private final List<ClientHandleDto> items = new ArrayList<ClientHandleDto>();

	public void addClientHandleDto(ClientHandleDto item) {
		items.add(item);
	}

	public int size() {
		return items.size();
	}

	public ClientHandleDto getClientHandleDto(int index) {
		return items.get(index);
	}
}
