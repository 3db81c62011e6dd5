/*
 * Rebuilds an XmlHistoricalRequest from XML for the web services engine. createValue puts an empty
 * bean in the inherited value field. Each child element then reaches a try method, is matched by
 * reference against a QName constant and goes to the matching setter. noOfRecords, sampleInterval
 * and boundValues arrive as text and are parsed, while aggregateIDs and timeRange arrive as built
 * objects. Unlike in the by-range request, timeRange here is an XmlTimeStartEnd.
 */
package com.ibm.gs.xml;

public class XmlHistoricalRequest_Deser
    extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer
{
    /**
     * Constructor
     */
    public XmlHistoricalRequest_Deser(
           java.lang.Class _javaType, javax.xml.namespace.QName _xmlType, com.ibm.ws.webservices.engine.description.TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Must come before the try methods, which cast value and call setters on it; with value still
     * null they would throw NullPointerException.
     */
    public void createValue() { 
        value = new XmlHistoricalRequest();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue)
    { 
        // The == test matches only the very QName instance held in the constant, and any other
        // name falls through to false. For example, the text "10" under sampleInterval is parsed
        // to 10 and stored.
        if (qName == NO_OF_RECORDS_QNAME) {
            ((XmlHistoricalRequest)value).setNoOfRecords(
                com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseint( strValue)); 
            return true; 
        } 
 
        if (qName == SAMPLE_INTERVAL_QNAME) {
            ((XmlHistoricalRequest)value).setSampleInterval(
                com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseint( strValue)); 
            return true; 
        } 
 
        if (qName == BOUND_VALUES_QNAME) {
            ((XmlHistoricalRequest)value).setBoundValues(
                com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseboolean( strValue)); 
            return true; 
        } 
 
        return false;
    }
    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue)
    { 
        // Always false: no property of this bean is mapped from an attribute.
        return false;
    } 
    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName, java.lang.Object objValue)
    { 
        // objValue must already be an int[] for aggregateIDs and an XmlTimeStartEnd for timeRange;
        // any other type throws ClassCastException, while null is stored as null.
        if (qName == AGGREGATE_IDS_QNAME) {
            ((XmlHistoricalRequest)value).setAggregateIDs(
                (int[])objValue); 
            return true; 
        } 
        if (qName == TIME_RANGE_QNAME) {
            ((XmlHistoricalRequest)value).setTimeRange(
                (com.ibm.gs.xml.XmlTimeStartEnd)objValue); 
            return true; 
        } 
        return false;
    }
    protected boolean tryElementSetFromList(javax.xml.namespace.QName qName, java.util.List values)
    { 
        return false;
    }
    private static final javax.xml.namespace.QName TIME_RANGE_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "timeRange");
    private static final javax.xml.namespace.QName AGGREGATE_IDS_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "aggregateIDs");
    private static final javax.xml.namespace.QName BOUND_VALUES_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "boundValues");
    private static final javax.xml.namespace.QName NO_OF_RECORDS_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "noOfRecords");
    private static final javax.xml.namespace.QName SAMPLE_INTERVAL_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "sampleInterval");
}
