/*
 * Builds, once when the class loads, the type description mapping the five properties of
 * XmlRetrieveHistoricalRequest to XML element names and schema types. Both factory methods pass
 * that one static instance to each serializer or deserializer they create. The names here match
 * the QName constants in those two classes, so a property change must touch all three.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class XmlRetrieveHistoricalRequest_Helper {
    private static final TypeDesc typeDesc;

    static {
    // Because this runs in the static initializer, getTypeDesc and the factories never see a
    // partly built description.
    typeDesc = new TypeDesc(XmlRetrieveHistoricalRequest.class);
        typeDesc.setOption("buildNum","cf070944.58");

        // Descriptors are added in the order the serializer writes elements. Each has a field name
        // equal to the bean property name, an element name in the object namespace and a schema
        // type.
        FieldDesc field;

            // Adding INSTANCE_ID to this TypeDesc
            field = new ElementDesc();
            field.setFieldName("instanceID");
            field.setXmlName(QNameTable.createQName("http://xml.gs.ibm.com/obj","instanceID"));
            field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"));
            typeDesc.addFieldDesc(field);

            // Adding INSTANCE_ID_TYPE to this TypeDesc
            field = new ElementDesc();
            field.setFieldName("instanceIDType");
            field.setXmlName(QNameTable.createQName("http://xml.gs.ibm.com/obj","instanceIDType"));
            field.setXmlType(QNameTable.createQName("http://xml.gs.ibm.com/obj","InstanceIDTypeValues"));
            typeDesc.addFieldDesc(field);

            // Adding PROPERTY to this TypeDesc
            field = new ElementDesc();
            field.setFieldName("property");
            field.setXmlName(QNameTable.createQName("http://xml.gs.ibm.com/obj","property"));
            field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"));
            typeDesc.addFieldDesc(field);

            // Adding HISTORICAL_REQUEST to this TypeDesc
            field = new ElementDesc();
            field.setFieldName("historicalRequest");
            field.setXmlName(QNameTable.createQName("http://xml.gs.ibm.com/obj","historicalRequest"));
            field.setXmlType(QNameTable.createQName("http://xml.gs.ibm.com/obj","XmlHistoricalRequest"));
            // Unlike multipleInstances, historicalRequest is not marked minOccurs 0, and the
            // serializer passes true for it rather than false.
            typeDesc.addFieldDesc(field);

            // Adding MULTIPLE_INSTANCES to this TypeDesc
            field = new ElementDesc();
            field.setFieldName("multipleInstances");
            field.setXmlName(QNameTable.createQName("http://xml.gs.ibm.com/obj","multipleInstances"));
            field.setXmlType(QNameTable.createQName("http://xml.gs.ibm.com/obj","XmlMultipleInstances"));
            // This is the only optional element in this description, and it matches the false flag
            // the serializer passes for multipleInstances.
            field.setMinOccursIs0(true);
            typeDesc.addFieldDesc(field);
    }

    // -----------------------
    // Get Type Description
    // -----------------------
    public static TypeDesc getTypeDesc()
    {
        return typeDesc;
    }

    // -----------------------
    // Get Serializer
    // -----------------------
    public static Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType)
    {
            // Creates a new serializer on each call, and all of them share the single static
            // description.
            return new XmlRetrieveHistoricalRequest_Ser(
                _javaType, _xmlType, typeDesc);
    }

    // -----------------------
    // Get Deserializer
    // -----------------------
    public static Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType)
    {
        // Likewise returns a new deserializer on each call, built over the same shared
        // description.
        return new XmlRetrieveHistoricalRequest_Deser(
                 _javaType, _xmlType, typeDesc);
    }
}
