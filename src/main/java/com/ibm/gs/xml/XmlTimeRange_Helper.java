/*
 * Builds the XML mapping for XmlTimeRange once, when the class loads: range maps to an xsd:int
 * element and rangeUnitType to an XmlRangeUnitTypeValue element, both in the obj namespace. The
 * getters return new serializer and deserializer instances that share this one TypeDesc.
 */
package com.ibm.gs.xml;

public class XmlTimeRange_Helper {
    
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc
      = new com.ibm.ws.webservices.engine.description.TypeDesc(XmlTimeRange.class);
    
    static {
        // Attaches a build-number option string to the type metadata.
        typeDesc.setOption("buildNum","cf070944.58");
        
      com.ibm.ws.webservices.engine.description.FieldDesc field;
      // No occurrence settings are made for either field, so each maps to a single element.
      field = new com.ibm.ws.webservices.engine.description.ElementDesc();
      field.setFieldName("range");
      field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "range"));
      field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
      typeDesc.addFieldDesc(field);
      // The unit field uses a schema type from the obj namespace and not a built-in XML schema
      // type.
      field = new com.ibm.ws.webservices.engine.description.ElementDesc();
      field.setFieldName("rangeUnitType");
      field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "rangeUnitType"));
      field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRangeUnitTypeValue"));
      typeDesc.addFieldDesc(field);
    }
    
    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        // Returns the shared instance itself, not a copy.
        return typeDesc;
    }
    
    /**
     * Get Custom Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; each call builds a new serializer that shares the static typeDesc.
        return
          new  XmlTimeRange_Ser(_javaType, _xmlType, typeDesc);
    }
    
    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored here too; each call builds a new deserializer that shares the static
        // typeDesc.
        return 
          new  XmlTimeRange_Deser(_javaType, _xmlType, typeDesc);
    }
    
}
