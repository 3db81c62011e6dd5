/*
 * Holds the settings of a historical request by range, with no checks on them: aggregate IDs, a
 * record count, a time range, a sample interval and whether bound values are wanted.
 */
package com.ibm.gs.xml;

/**
 * XML bean for a historical request by range.
 */
public class XmlHistoricalByRangeRequest {

	/**
	 * Ints and the boolean default to 0 and false when the XML leaves them out, so an absent field
	 * cannot be told apart from an explicit zero.
	 */
	private int[] aggregateIDs;

	private int noOfRecords;

	private XmlTimeRange timeRange;

	private int sampleInterval;

	private boolean boundValues;

	public XmlHistoricalByRangeRequest() {
	}

	public int[] getAggregateIDs() {
		return aggregateIDs;
	}

	public void setAggregateIDs(int[] aggregateIDs) {
		this.aggregateIDs = aggregateIDs;
	}

	public int getNoOfRecords() {
		return noOfRecords;
	}

	public void setNoOfRecords(int noOfRecords) {
		this.noOfRecords = noOfRecords;
	}

	public XmlTimeRange getTimeRange() {
		return timeRange;
	}

	public void setTimeRange(XmlTimeRange timeRange) {
		this.timeRange = timeRange;
	}

	public int getSampleInterval() {
		return sampleInterval;
	}

	public void setSampleInterval(int sampleInterval) {
		this.sampleInterval = sampleInterval;
	}

	public boolean isBoundValues() {
		return boundValues;
	}

	public void setBoundValues(boolean boundValues) {
		this.boundValues = boundValues;
	}
}
