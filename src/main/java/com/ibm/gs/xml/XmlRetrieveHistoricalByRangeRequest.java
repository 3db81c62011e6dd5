/*
 * Holds the five values of a historical-by-range retrieval request as plain mutable properties.
 * The matching deserializer fills them through the setters and the serializer reads them through
 * the getters. No setter validates, so any property may stay null.
 */
package com.ibm.gs.xml;

public class XmlRetrieveHistoricalByRangeRequest {
    private String instanceID;
    private InstanceIDTypeValues instanceIDType;
    private String property;
    private XmlHistoricalByRangeRequest historicalRequestByRange;
    /**
     * The setter stores the array reference it receives and the getter returns that same reference
     * with no copy, so later changes to the array show through this object.
     */
    private String[] multipleInstances;

    public String getInstanceID()
    {
        return instanceID;
    }

    public void setInstanceID(String instanceID)
    {
        this.instanceID = instanceID;
    }

    public InstanceIDTypeValues getInstanceIDType()
    {
        return instanceIDType;
    }

    public void setInstanceIDType(InstanceIDTypeValues instanceIDType)
    {
        this.instanceIDType = instanceIDType;
    }

    public String getProperty()
    {
        return property;
    }

    public void setProperty(String property)
    {
        this.property = property;
    }


    public XmlHistoricalByRangeRequest getHistoricalRequestByRange()
    {
        return historicalRequestByRange;
    }

    public void setHistoricalRequestByRange(
        XmlHistoricalByRangeRequest historicalRequestByRange)
    {
        this.historicalRequestByRange = historicalRequestByRange;
    }

    public String[] getMultipleInstances()
    {
        return multipleInstances;
    }

    public void setMultipleInstances(String[] multipleInstances)
    {
        this.multipleInstances = multipleInstances;
    }
}
