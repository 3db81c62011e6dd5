/*
 * Rebuilds an XmlRetrieveHistoricalResponse from XML by giving the bean deserializer in its
 * superclass one hook per kind of child content. createValue makes an empty bean first. Each
 * tryElementSet hook then checks the element's QName against the static constants and calls the
 * matching setter. Text elements fill the two strings, and repeated elements arrive as lists that
 * become the two typed arrays. A hook returns false when the content is not a field it handles.
 */
package com.ibm.gs.xml;

public class XmlRetrieveHistoricalResponse_Deser extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer {


    /**
     * Constructor
     */
    public XmlRetrieveHistoricalResponse_Deser (
        java.lang.Class _javaType,
        javax.xml.namespace.QName _xmlType,
        com.ibm.ws.webservices.engine.description.TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
        

    }


    /**
     * Create the return object we're deserializing into.
     */
    public void createValue() {
      // Every tryElementSet hook casts value to this type, so this must run before any hook.
      value = new XmlRetrieveHistoricalResponse();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue) {
        // The QName is compared with ==, which matches only when the passed QName is the same
        // instance as the constant, not merely an equal one.
        if (qName == INSTANCE_URI_QNAME) {
            ((XmlRetrieveHistoricalResponse)value).setInstanceURI(strValue);
            return true;
        }
        if (qName == PROPERTY_QNAME) {
            ((XmlRetrieveHistoricalResponse)value).setProperty(strValue);
            return true;
        }
        // False means this hook did not store the element; a name other than the two string fields
        // ends up here.
        return false;
    }

    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName, java.lang.String strValue) {
        // The response type has no attribute fields, so no attribute is stored here.
        return false;
    }
    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName, java.lang.Object objValue) {
        // No field of this type is filled from a single deserialized object; the record arrays
        // come through the list hook.
        return false;
    }
    @SuppressWarnings("unchecked")
    protected boolean tryElementSetFromList(javax.xml.namespace.QName     qName, java.util.List listValue) {
        // Each repeated element arrives as a whole list and becomes one array; an empty list gives
        // a zero-length array rather than null.
        if (qName == HISTORICAL_DATA_QNAME) {
            XmlHistoricalData[] trgObj = new XmlHistoricalData[listValue.size()];
            // The target array has exactly the list's size, so toArray fills it in place; a list
            // item of another type throws ArrayStoreException.
            listValue.toArray(trgObj);
            ((XmlRetrieveHistoricalResponse)value).setHistoricalData(trgObj);
            return true;
        }
        if (qName == MULTIPLE_HISTORICAL_DATA_QNAME) {
            XmlMultipleHistoricalData[] trgObj = new XmlMultipleHistoricalData[listValue.size()];
            // Same copy as for historicalData, typed for the grouped records.
            listValue.toArray(trgObj);
            ((XmlRetrieveHistoricalResponse)value).setMultipleHistoricalData(trgObj);
            return true;
        }
        return false;
    }

    
      /**
       * These constants are the names the hooks compare against; they must match the element names
       * in XmlRetrieveHistoricalResponse_Helper.
       */
      private static final javax.xml.namespace.QName MULTIPLE_HISTORICAL_DATA_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "multipleHistoricalData");

      private static final javax.xml.namespace.QName HISTORICAL_DATA_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "historicalData");

      private static final javax.xml.namespace.QName INSTANCE_URI_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "instanceURI");

      private static final javax.xml.namespace.QName PROPERTY_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "property");


}
