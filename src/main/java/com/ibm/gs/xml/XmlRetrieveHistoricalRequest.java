/*
 * Holds the five values of a historical retrieval request as plain mutable properties, set by the
 * matching deserializer and read by the serializer. No setter validates, so any property may be
 * null.
 */
package com.ibm.gs.xml;

public class XmlRetrieveHistoricalRequest {
    private String instanceID;
    private InstanceIDTypeValues instanceIDType;
    private String property;
    private XmlHistoricalRequest historicalRequest;
    /**
     * Kept as the exact array passed to the setter and returned by reference from the getter, with
     * no copy.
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


    public XmlHistoricalRequest getHistoricalRequest()
    {
        return historicalRequest;
    }

    public void setHistoricalRequest(XmlHistoricalRequest historicalRequest)
    {
        this.historicalRequest = historicalRequest;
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
