/*
 * Plain bean carrying an int aggregateIDs, a moreFollows flag and an array of XmlOPCDataValue,
 * filled by XmlHistoricalData_Deser and read by XmlHistoricalData_Ser.
 */
package com.ibm.gs.xml;

public class XmlHistoricalData {

    private int aggregateIDs;
    private boolean moreFollows;
    private XmlOPCDataValue[] values;
    
    public int getAggregateIDs() {
        return aggregateIDs;
    }
    public void setAggregateIDs(int aggregateIDs) {
        this.aggregateIDs = aggregateIDs;
    }
    public boolean isMoreFollows() {
        return moreFollows;
    }
    public void setMoreFollows(boolean moreFollows) {
        this.moreFollows = moreFollows;
    }
    public XmlOPCDataValue[] getValues() {
        return values;
    }
    /**
     * Stores the caller's array reference without copying it, so later changes to that array show
     * through getValues.
     */
    public void setValues(XmlOPCDataValue[] values) {
        this.values = values;
    }
}
