/*
 * Holds the single TypeDesc that maps XmlHistoricalRequest to XML, and passes it to each
 * serializer and deserializer it creates. The static block runs once at class load and adds five
 * element descriptors, each naming the Java field, the element QName and the schema type.
 * getSerializer and getDeserializer ignore mechType and share this typeDesc with every
 * XmlHistoricalRequest_Ser and XmlHistoricalRequest_Deser they build, so a change to it reaches
 * all of them.
 */
package com.ibm.gs.xml;

public class XmlHistoricalRequest_Helper {


    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc =
        new com.ibm.ws.webservices.engine.description.TypeDesc(XmlHistoricalRequest.class);

    static {
        typeDesc.setOption("buildNum","cf070944.58");
        com.ibm.ws.webservices.engine.description.FieldDesc field;

        // Every property is an ElementDesc and none is an attribute, matching
        // XmlHistoricalRequest_Deser, which refuses every attribute.
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("aggregateIDs");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "aggregateIDs"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlAggregateIDs"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("noOfRecords");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "noOfRecords"));
        // noOfRecords and sampleInterval use XML Schema int and boundValues uses boolean, the
        // types into which XmlHistoricalRequest_Deser parses their text.
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("timeRange");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "timeRange"));
        // timeRange is typed XmlTimeStartEnd, matching the bean field and the cast in
        // XmlHistoricalRequest_Deser; the by-range request uses XmlTimeRange instead.
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlTimeStartEnd"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("sampleInterval");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "sampleInterval"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("boundValues");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "boundValues"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(field);
    }

    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
           String mechType, Class _javaType,  javax.xml.namespace.QName _xmlType) {
        // A new XmlHistoricalRequest_Ser is built on each call and given the shared typeDesc.
        return
            new XmlHistoricalRequest_Ser(_javaType,_xmlType, typeDesc); 
    }

    /**
     * Get Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
           String mechType, Class _javaType,  javax.xml.namespace.QName _xmlType) {
        return
            new XmlHistoricalRequest_Deser(_javaType,_xmlType, typeDesc);
    }

}
