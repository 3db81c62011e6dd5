// Stand-in for IBM IIF com.ibm.iif.ims.adapt.rt.dto.ValueTripletDto (a current value: value, OPC quality,
// OPC time stamp and data type). Written from its callers only.
package com.ibm.iif.ims.adapt.rt.dto;

public class ValueTripletDto {

	private final Object value;

	private final int opcQuality;

	private final String opcTimeStamp;

	private final int dataType;

	public ValueTripletDto(Object value, int opcQuality, String opcTimeStamp, int dataType) {
		this.value = value;
		this.opcQuality = opcQuality;
		this.opcTimeStamp = opcTimeStamp;
		this.dataType = dataType;
	}

	public Object getValue() {
		return value;
	}

	public int getOpcQuality() {
		return opcQuality;
	}

	public String getOpcTimeStamp() {
		return opcTimeStamp;
	}

	public int getDataType() {
		return dataType;
	}
}
