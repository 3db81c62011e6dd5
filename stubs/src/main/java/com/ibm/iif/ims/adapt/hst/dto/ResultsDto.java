// Stand-in for IBM IIF com.ibm.iif.ims.adapt.hst.dto.ResultsDto (the values of one instance/property for one
// aggregate ID). Written from its callers only.
package com.ibm.iif.ims.adapt.hst.dto;

public class ResultsDto {

	private final String instance;

	private final String property;

	private long aggregateID;

	private final ValueTripletDto[] value;

	public ResultsDto(String instance, String property, long aggregateID, ValueTripletDto[] value) {
		this.instance = instance;
		this.property = property;
		this.aggregateID = aggregateID;
		this.value = value;
	}

	public String getInstance() {
		return instance;
	}

	public String getProperty() {
		return property;
	}

	public long getAggregateID() {
		return aggregateID;
	}

	public void setAggregateID(long aggregateID) {
		this.aggregateID = aggregateID;
	}

	public ValueTripletDto[] getValue() {
		return value;
	}
}
