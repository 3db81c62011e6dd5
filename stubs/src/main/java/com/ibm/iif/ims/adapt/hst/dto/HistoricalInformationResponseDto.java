// Stand-in for IBM IIF com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationResponseDto (the results of a
// historian request). Written from its callers only.
package com.ibm.iif.ims.adapt.hst.dto;

public class HistoricalInformationResponseDto {

	private final ResultsDto[] results;

	public HistoricalInformationResponseDto(ResultsDto[] results) {
		this.results = results;
	}

	public ResultsDto[] getResults() {
		return results;
	}
}
