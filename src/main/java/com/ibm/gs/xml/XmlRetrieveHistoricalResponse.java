/*
 * Holds the data of a response that returns historical data: an instance URI string, a property
 * string and two arrays of history records. Both whole-array and indexed accessors are provided,
 * so a caller can replace an array or change a single slot in it.
 */
package com.ibm.gs.xml;

public class XmlRetrieveHistoricalResponse  {
    private java.lang.String instanceURI;
    private java.lang.String property;
    /**
     * Single historical-data records; this field stays null until the whole-array setter assigns
     * an array.
     */
    private com.ibm.gs.xml.XmlHistoricalData[] historicalData;
    /**
     * Grouped historical-data records; as with historicalData, it stays null until an array is
     * assigned.
     */
    private com.ibm.gs.xml.XmlMultipleHistoricalData[] multipleHistoricalData;

    public java.lang.String getInstanceURI() {
        return instanceURI;
    }
    public void setInstanceURI(java.lang.String instanceURI) {
        this.instanceURI = instanceURI;
    }

    public java.lang.String getProperty() {
        return property;
    }
    public void setProperty(java.lang.String property) {
        this.property = property;
    }

    public com.ibm.gs.xml.XmlHistoricalData[] getHistoricalData() {
        return historicalData;
    }
    public void setHistoricalData(com.ibm.gs.xml.XmlHistoricalData[] historicalData) {
        this.historicalData = historicalData;
    }
    /**
     * Reads one slot; throws NullPointerException if no array is set, or
     * ArrayIndexOutOfBoundsException for an index outside 0..length-1.
     */
    public com.ibm.gs.xml.XmlHistoricalData getHistoricalData(int i) {
        return historicalData[i];
    }
    /**
     * Replaces one slot in place and cannot grow the array, so the whole-array setter must run
     * first with a large enough array.
     */
    public void setHistoricalData(int i, com.ibm.gs.xml.XmlHistoricalData value) {
        this.historicalData[i] = value;
    }

    public com.ibm.gs.xml.XmlMultipleHistoricalData[]  getMultipleHistoricalData() {
        return multipleHistoricalData;
    }
    public void setMultipleHistoricalData(com.ibm.gs.xml.XmlMultipleHistoricalData[] multipleHistoricalData) {
        this.multipleHistoricalData = multipleHistoricalData;
    }
    public com.ibm.gs.xml.XmlMultipleHistoricalData getMultipleHistoricalData(int i) {
        return multipleHistoricalData[i];
    }
    public void setMultipleHistoricalData(int i, com.ibm.gs.xml.XmlMultipleHistoricalData value) {
        // Same rules as the indexed setter for historicalData: the array must already exist and
        // the index must be in range.
        this.multipleHistoricalData[i] = value;
    }
}
