/*
 * Describes how XmlRetrieveHistoricalResponse maps to XML and hands out its serializer and
 * deserializer. A static TypeDesc is built once when the class loads. It lists each bean field
 * with its element name in the obj namespace and its XML schema type. getSerializer and
 * getDeserializer each build a new _Ser or _Deser around that same TypeDesc, so the field list
 * here and the QName constants in those classes must agree.
 */
package com.ibm.gs.xml;

public class XmlRetrieveHistoricalResponse_Helper {
    
    /**
     * One TypeDesc shared by every serializer and deserializer this helper creates; it is filled
     * once in the static block below.
     */
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc
      = new com.ibm.ws.webservices.engine.description.TypeDesc(XmlRetrieveHistoricalResponse.class);
    
    static {
        // Attaches a build-number option string to the type metadata.
        typeDesc.setOption("buildNum","cf070944.58");
        
      com.ibm.ws.webservices.engine.description.FieldDesc field;
      com.ibm.ws.webservices.engine.description.ElementDesc elemField;
      // The two string fields are plain elements typed xsd:string; field is reused for each entry
      // after it is added.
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
      // maxOccurs is set, so historicalData may repeat, one element per array entry; no
      // minOccursIs0 is set for it, unlike the next field.
      elemField = new com.ibm.ws.webservices.engine.description.ElementDesc();
      elemField.setFieldName("historicalData");
      elemField.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "historicalData"));
      elemField.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlHistoricalData"));
      elemField.setMaxOccurs(true);
      typeDesc.addFieldDesc(elemField);
      elemField = new com.ibm.ws.webservices.engine.description.ElementDesc();
      elemField.setFieldName("multipleHistoricalData");
      elemField.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "multipleHistoricalData"));
      elemField.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlMultipleHistoricalData"));
      // Only multipleHistoricalData is marked as allowed to be absent; both arrays are marked as
      // repeatable.
      elemField.setMinOccursIs0(true);
      elemField.setMaxOccurs(true);
      typeDesc.addFieldDesc(elemField);
    }
    
    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        // Returns the shared instance itself, so changes made through it affect every serializer
        // and deserializer built afterwards.
        return typeDesc;
    }
    
    /**
     * Get Custom Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; a new serializer is built on each call, and all of them share the
        // static typeDesc.
        return
          new  XmlRetrieveHistoricalResponse_Ser(_javaType, _xmlType, typeDesc);
    }
    
    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // As with the serializer, mechType is ignored and each call returns a fresh deserializer
        // that shares the static typeDesc.
        return 
          new  XmlRetrieveHistoricalResponse_Deser(_javaType, _xmlType, typeDesc);
    }
    
}
