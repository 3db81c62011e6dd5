package com.ibm.gs.util.dto;

/**
 * DTO for one sampled value: the value, its OPC quality, its OPC time stamp and its data type.
 */
public class OPCDataValue {

	/**
	 * Kept as text for every data type; type says what it holds.
	 */
	private String value;

	private long opcQuality;

	/**
	 * The OPC time stamp as text; it is not parsed here.
	 */
	private String opcTimestamp;

	private int type;

	public OPCDataValue() {
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public long getOpcQuality() {
		return opcQuality;
	}

	public void setOpcQuality(long opcQuality) {
		this.opcQuality = opcQuality;
	}

	public String getOpcTimestamp() {
		return opcTimestamp;
	}

	public void setOpcTimestamp(String opcTimestamp) {
		this.opcTimestamp = opcTimestamp;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
