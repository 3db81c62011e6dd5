package com.ibm.gs.util.dto;

/**
 * DTO for historical data. It extends {@link Retrieve} and holds the
 * {@link com.ibm.gs.util.dto.AggregateHValue}s, where the historical data
 * is held.
 * 
 */
public class HistoricalData extends Retrieve {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	private AggregateHValue[] hData;

	public HistoricalData() {
	}

	/**
	 * Leaves hData null until setHData is called.
	 */
	public HistoricalData(String instanceURI, String property) {
		super(instanceURI, property);
	}

	public HistoricalData(String instanceURI, String property, AggregateHValue[] hData) {
		super(instanceURI, property);
		this.hData = hData;
	}

	/**
	 * May return null when the data was never supplied.
	 */
	public AggregateHValue[] getHData() {
		return hData;
	}

	public void setHData(AggregateHValue[] data) {
		hData = data;
	}

}
