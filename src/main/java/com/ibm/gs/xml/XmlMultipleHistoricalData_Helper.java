/*
 * Holds the single TypeDesc for XmlMultipleHistoricalData, filled once at class load with three
 * element fields: instanceURI and property as xsd:string, and historicalData as XmlHistoricalData.
 * getSerializer and getDeserializer ignore mechType and return a new XmlMultipleHistoricalData_Ser
 * or _Deser built around that same metadata. The field names and types here line up with the QName
 * constants those classes write and compare.
 */
package com.ibm.gs.xml;

import javax.xml.namespace.QName;

public class XmlMultipleHistoricalData_Helper {
    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc =
        new com.ibm.ws.webservices.engine.description.TypeDesc(XmlMultipleHistoricalData.class);

    static {
        // The typeDesc field is declared above this block, so it already exists when the block
        // runs, since static initializers execute in textual order.
        typeDesc.setOption("buildNum","cf070944.58");
        com.ibm.ws.webservices.engine.description.FieldDesc field;
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("instanceURI");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "instanceURI"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("property");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "property"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("historicalData");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "historicalData"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlHistoricalData"));
        // Marks historicalData as repeatable. The serializer writes one historicalData element per
        // array entry, and the deserializer receives the repeats as a List that it copies into an
        // array.
        field.setMaxOccurs(true);
        typeDesc.addFieldDesc(field);
    }

    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new XmlMultipleHistoricalData_Ser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new com.ibm.gs.xml.XmlMultipleHistoricalData_Deser(
            _javaType, _xmlType, typeDesc);
    }
}
