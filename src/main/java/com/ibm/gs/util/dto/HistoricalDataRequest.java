package com.ibm.gs.util.dto;

/**
 * DTO for historical data request. 
 * 
 */
public class HistoricalDataRequest {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	/**
	 * These are boxed Longs, so individual elements may be null.
	 */
	private Long[] aggregateIDs;

	private int noOfRecords;

	private long sampleInterval;

	private TimeRange timeRange = null;

	/**
	 * No constructor sets this, so callers wanting bound values must call setBoundValues.
	 */
	private boolean boundValues = false;

	/**
	 * Leaves the IDs and time range null, and the record count and interval at 0.
	 */
	public HistoricalDataRequest() {
	}

	/**
	 * Constructor of HistoricalDataRequest. 
	 * @param aggregateIDs array of Long aggregate IDs
	 * @param noOfRecords number of records requested
	 * @param sampleInterval interval between samples
	 * @param timeRange {@link TimeRange} object which determines the period for which
	 * historical data is requested.
	 */
	public HistoricalDataRequest(Long[] aggregateIDs, int noOfRecords, long sampleInterval,
			TimeRange timeRange) {
		super();
		this.aggregateIDs = aggregateIDs;
		this.noOfRecords = noOfRecords;
		this.sampleInterval = sampleInterval;
		this.timeRange = timeRange;
	}

	public Long[] getAggregateIDs() {
		return aggregateIDs;
	}

	public void setAggregateIDs(Long[] aggregateIDs) {
		this.aggregateIDs = aggregateIDs;
	}

	public int getNoOfRecords() {
		return noOfRecords;
	}

	public void setNoOfRecords(int noOfRecords) {
		this.noOfRecords = noOfRecords;
	}

	public long getSampleInterval() {
		return sampleInterval;
	}

	public void setSampleInterval(long sampleInterval) {
		this.sampleInterval = sampleInterval;
	}

	public TimeRange getTimeRange() {
		return timeRange;
	}

	public void setTimeRange(TimeRange timeRange) {
		this.timeRange = timeRange;
	}

	public boolean isBoundValues() {
		return boundValues;
	}

	public void setBoundValues(boolean boundValues) {
		this.boundValues = boundValues;
	}
}
