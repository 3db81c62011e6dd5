/*
 * Rebuilds an XmlHistoricalData from XML for the web services engine. createValue puts an empty
 * bean in the inherited value field. Each child element then reaches a try method, is matched by
 * reference against the QName constants and is passed to a setter. aggregateIDs and moreFollows
 * arrive as text and are parsed, while values arrives as an object, either a List or an array.
 */
package com.ibm.gs.xml;

public class XmlHistoricalData_Deser
    extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer
{
    /**
     * Constructor
     */
    public XmlHistoricalData_Deser(
           java.lang.Class _javaType, javax.xml.namespace.QName _xmlType, com.ibm.ws.webservices.engine.description.TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * The try methods cast value and call setters on it, so this must run first; with a null value
     * they would throw NullPointerException.
     */
    public void createValue() { 
        value = new XmlHistoricalData();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue)
    { 
        if (qName == AGGREGATE_IDS_QNAME) {
            ((XmlHistoricalData)value).setAggregateIDs(
                com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseint( strValue)); 
            return true; 
        } 
 
        if (qName == MORE_FOLLOWS_QNAME) {
            ((XmlHistoricalData)value).setMoreFollows(
                com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseboolean( strValue)); 
            return true; 
        } 
 
        return false;
    }
    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue)
    { 
        return false;
    } 
    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName, java.lang.Object objValue)
    { 
        if (qName == VALUES_QNAME) {
            // A List is copied into a new array of exactly list.size() slots: a list of 3 values
            // gives a 3-element array, and an empty list gives a zero-length array rather than
            // null. An element that is not an XmlOPCDataValue makes toArray throw
            // ArrayStoreException. A null objValue is not a List, so it passes the array cast and
            // is stored as null.
            if(objValue instanceof java.util.List){
                java.util.List list = (java.util.List)objValue;
                XmlOPCDataValue[] array = new XmlOPCDataValue[list.size()];
                list.toArray(array);
                ((XmlHistoricalData)value).setValues(array); 
            } else {
                ((XmlHistoricalData)value).setValues(
                    (XmlOPCDataValue[])objValue); 
            }
            return true; 
        } 
        return false;
    }
    protected boolean tryElementSetFromList(javax.xml.namespace.QName qName, java.util.List values)
    { 
        return false;
    }
    private static final javax.xml.namespace.QName AGGREGATE_IDS_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "aggregateIDs");
    private static final javax.xml.namespace.QName MORE_FOLLOWS_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "moreFollows");
    private static final javax.xml.namespace.QName VALUES_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "values");
}
