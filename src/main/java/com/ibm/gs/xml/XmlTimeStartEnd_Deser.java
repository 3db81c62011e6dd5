/*
 * Rebuilds an XmlTimeStartEnd from XML through the bean-deserializer hooks. createValue creates
 * the bean, and the string hook stores the startTime and endTime element texts through their
 * setters. The attribute, object and list hooks store nothing.
 */
package com.ibm.gs.xml;

public class XmlTimeStartEnd_Deser extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer {


    /**
     * Constructor
     */
    public XmlTimeStartEnd_Deser (
        java.lang.Class _javaType,
        javax.xml.namespace.QName _xmlType,
        com.ibm.ws.webservices.engine.description.TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
        

    }


    /**
     * Create the return object we're deserializing into.
     */
    public void createValue() {
      // Must run before tryElementSetFromString, which casts value to XmlTimeStartEnd.
      value = new XmlTimeStartEnd();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue) {
        // Both times are stored as the raw element text, with no parsing; the QNames are compared
        // by reference.
        if (qName == START_TIME_QNAME) {
            ((XmlTimeStartEnd)value).setStartTime(strValue);
            return true;
        }
        if (qName == END_TIME_QNAME) {
            ((XmlTimeStartEnd)value).setEndTime(strValue);
            return true;
        }
        // False means the element is neither startTime nor endTime, so it was not stored here.
        return false;
    }

    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue) {
        // No attributes are mapped for this type.
        return false;
    }
    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName, java.lang.Object objValue) {
        return false;
    }
    @SuppressWarnings("unchecked")
    protected boolean tryElementSetFromList(javax.xml.namespace.QName     qName, java.util.List listValue) {
        // No object-valued or repeated elements are stored for this type.
        return false;
    }

    
      /**
       * These must match the element names used for startTime and endTime in the obj namespace.
       */
      private static final javax.xml.namespace.QName START_TIME_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "startTime");

      private static final javax.xml.namespace.QName END_TIME_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "endTime");


}
