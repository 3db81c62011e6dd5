/*
 * Rebuilds an XmlTimeRange from XML through the bean-deserializer hooks. createValue creates the
 * empty bean. The range element arrives as text and is parsed to an int, while rangeUnitType
 * arrives already deserialized as an object and is cast. The list and attribute hooks handle
 * nothing.
 */
package com.ibm.gs.xml;

public class XmlTimeRange_Deser extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer {


    /**
     * Constructor
     */
    public XmlTimeRange_Deser (
        java.lang.Class _javaType,
        javax.xml.namespace.QName _xmlType,
        com.ibm.ws.webservices.engine.description.TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
        

    }


    /**
     * Create the return object we're deserializing into.
     */
    public void createValue() {
      // Must run before the hooks, which all cast value to XmlTimeRange.
      value = new XmlTimeRange();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue) {
        // The text is parsed to an int by SimpleDeserializer.parseint before being stored in the
        // primitive field.
        if (qName == RANGE_QNAME) {
            ((XmlTimeRange)value).setRange(com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseint(strValue));
            return true;
        }
        return false;
    }

    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue) {
        return false;
    }
    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName, java.lang.Object objValue) {
        // The unit element arrives as an object built by its own deserializer and is cast; an
        // object of another type throws ClassCastException.
        if (qName == RANGE_UNIT_TYPE_QNAME) {
            ((XmlTimeRange)value).setRangeUnitType((XmlRangeUnitTypeValue) objValue);
            return true;
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    protected boolean tryElementSetFromList(javax.xml.namespace.QName     qName, java.util.List listValue) {
        // XmlTimeRange has no repeated elements, so no list is stored.
        return false;
    }

    
      private static final javax.xml.namespace.QName RANGE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "range");

      private static final javax.xml.namespace.QName RANGE_UNIT_TYPE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "rangeUnitType");


}
