// Stand-in for IBM IIF com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList (the items to subscribe or
// unsubscribe). Written from its callers only.
package com.ibm.iif.ims.adapt.rt.dto;

import java.util.ArrayList;
import java.util.List;

public class CurrentValueRequestDtoList {

	private final List<CurrentValueRequestDto> items = new ArrayList<CurrentValueRequestDto>();

	public void addCurrentValueRequestDto(CurrentValueRequestDto item) {
		items.add(item);
	}

	public int size() {
		return items.size();
	}

	public CurrentValueRequestDto getCurrentValueRequestDto(int index) {
		return items.get(index);
	}
}
