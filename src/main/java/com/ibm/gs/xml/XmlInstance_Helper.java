/*
 * Holds the one TypeDesc describing XmlInstance and hands it to every serializer and deserializer
 * created for that type. The static block fills it at class load with a single element field,
 * details, of type XmlDetails. Both factory methods ignore mechType and build a new
 * XmlInstance_Ser or XmlInstance_Deser around the shared metadata.
 */
package com.ibm.gs.xml;

import javax.xml.namespace.QName;

public class XmlInstance_Helper {
    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc =
        new com.ibm.ws.webservices.engine.description.TypeDesc(XmlInstance.class);

    static {
        typeDesc.setOption("buildNum","cf070944.58");
        com.ibm.ws.webservices.engine.description.FieldDesc field;
        // Unlike a repeated field, details is not marked with setMaxOccurs, so the whole array is
        // described as one element of the XmlDetails type.
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("details");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "details"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlDetails"));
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
          new com.ibm.gs.xml.XmlInstance_Ser(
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
          new com.ibm.gs.xml.XmlInstance_Deser(
            _javaType, _xmlType, typeDesc);
    }
}
