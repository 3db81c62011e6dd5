/*
 * Holds the static type description for XmlRetrieveCurrentDataResponse and creates its custom
 * serializer and deserializer. The static block fills the TypeDesc once, at class load, with two
 * element fields: currentDataResponses, using the package's XmlCurrentDataResponses type, and
 * subscriptionHandle, using XSD int. Both factory methods pass that same shared TypeDesc to every
 * object they create.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class XmlRetrieveCurrentDataResponse_Helper {
    // Type metadata
    private static final TypeDesc typeDesc =
        new TypeDesc(XmlRetrieveCurrentDataResponse.class);

    static {
        // Records a build option on the description before the fields are added.
        typeDesc.setOption("buildNum", "cf070944.58");
        FieldDesc field;
        // Each field maps a Java property name to its XML element name in the package namespace
        // and to its schema type.
        field = new ElementDesc();
        field.setFieldName("currentDataResponses");
        field.setXmlName(QNameTable.createQName("http://xml.gs.ibm.com/obj", "currentDataResponses"));
        field.setXmlType(QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlCurrentDataResponses"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("subscriptionHandle");
        field.setXmlName(QNameTable.createQName("http://xml.gs.ibm.com/obj", "subscriptionHandle"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(field);
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // A new serializer is built on each call; only the Java type, the XML type and the shared
        // typeDesc are passed on.
        return 
          new XmlRetrieveCurrentDataResponse_Ser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // Each call likewise builds a fresh deserializer around the same shared typeDesc.
        return 
          new XmlRetrieveCurrentDataResponse_Deser(
            _javaType, _xmlType, typeDesc);
    }

}
