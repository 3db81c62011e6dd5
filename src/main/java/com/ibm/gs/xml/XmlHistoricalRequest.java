/*
 * Plain bean for a historical request: an int[] of aggregateIDs, a record count, an
 * XmlTimeStartEnd time range, a sample interval and a boundValues flag, filled through its setters
 * by XmlHistoricalRequest_Deser.
 */
package com.ibm.gs.xml;

public class XmlHistoricalRequest {

    private int[] aggregateIDs;    
    private int noOfRecords;

    private XmlTimeStartEnd timeRange;
    private int sampleInterval;
    private boolean boundValues;

    /**
     * XmlHistoricalRequest_Deser.createValue calls this public no-argument constructor; the
     * primitives start at 0 and false, and the array and time range at null.
     */
    public XmlHistoricalRequest() {
    }
    
    public int[] getAggregateIDs() {
        return aggregateIDs;
    }
    /**
     * Stores the caller's array reference without copying it.
     */
    public void setAggregateIDs(int[] aggregateIDs) {
        this.aggregateIDs = aggregateIDs;
    }
    public int getNoOfRecords() {
        return noOfRecords;
    }
    public void setNoOfRecords(int noOfRecords) {
        this.noOfRecords = noOfRecords;
    }
    public XmlTimeStartEnd getTimeRange() {
        return timeRange;
    }
    public void setTimeRange(XmlTimeStartEnd timeRange) {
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
