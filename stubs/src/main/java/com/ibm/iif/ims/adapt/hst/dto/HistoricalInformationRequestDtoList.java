// Stand-in for IBM IIF com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDtoList (the items of a
// historian request). Written from its callers only.
package com.ibm.iif.ims.adapt.hst.dto;

import java.util.ArrayList;
import java.util.List;

public class HistoricalInformationRequestDtoList {

	private final List<HistoricalInformationRequestDto> items = new ArrayList<HistoricalInformationRequestDto>();

	public void addHistoricalInformationRequestDto(HistoricalInformationRequestDto item) {
		items.add(item);
	}

	public int size() {
		return items.size();
	}

	public HistoricalInformationRequestDto getHistoricalInformationRequestDto(int index) {
		return items.get(index);
	}
}
