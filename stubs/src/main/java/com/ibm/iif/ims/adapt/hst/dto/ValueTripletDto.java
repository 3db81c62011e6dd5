// Stand-in for IBM IIF com.ibm.iif.ims.adapt.hst.dto.ValueTripletDto (a historian value: value, OPC quality,
// OPC time stamp and data type). Written from its callers only.
package com.ibm.iif.ims.adapt.hst.dto;

public class ValueTripletDto {

	private final Object value;

	private final Integer opcQuality;

	private final String opcTimeStamp;

	private final int dataType;

	public ValueTripletDto(Object value, int opcQuality, String opcTimeStamp, int dataType) {
		this.value = value;
		this.opcQuality = Integer.valueOf(opcQuality);
		this.opcTimeStamp = opcTimeStamp;
		this.dataType = dataType;
	}

	public Object getValue() {
		return value;
	}

	public Integer getOPCQuality() {
		return opcQuality;
	}

	public String getOPCTimeStamp() {
		return opcTimeStamp;
	}

	public int getDataType() {
		return dataType;
	}
}
