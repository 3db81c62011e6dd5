/*
 * Writes an XmlTimeRange as XML: it opens the element, registers prefixes for the two child names,
 * then writes range and rangeUnitType in that order and closes the element. Both fields always go
 * through serializeChild, with no plain-text shortcut.
 */
package com.ibm.gs.xml;

public class XmlTimeRange_Ser extends com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer  {

  public XmlTimeRange_Ser(
           Class _javaType, javax.xml.namespace.QName _xmlType,
           com.ibm.ws.webservices.engine.description.TypeDesc _typeDesc) {
    super(_javaType, _xmlType, _typeDesc);

  }

  /**
   * serialize
   */
  public void serialize(
           javax.xml.namespace.QName name, org.xml.sax.Attributes attributes,
           java.lang.Object value,
           com.ibm.ws.webservices.engine.encoding.SerializationContext context)
           throws java.io.IOException {
      // addAttributes runs as the argument to startElement, so the prefixes are registered before
      // the element opens.
      context.startElement(name, addAttributes(attributes,value, context));
      addElements(value, context);
      context.endElement();
    }



    protected org.xml.sax.Attributes addAttributes(org.xml.sax.Attributes attributes,
                                                   java.lang.Object value,
                                                    com.ibm.ws.webservices.engine.encoding.SerializationContext context)
                                                    throws java.io.IOException{
       // register namespace prefixes for the child element names
       javax.xml.namespace.QName elemQName = RANGE_QNAME;
       // Only the side effect on the context is wanted; the returned string is not used.
       context.qName2String(elemQName, true);
       elemQName = RANGE_UNIT_TYPE_QNAME;
       context.qName2String(elemQName, true);
       // The attributes are returned unchanged.
       return attributes;
    }



    protected void addElements(java.lang.Object value,
                               com.ibm.ws.webservices.engine.encoding.SerializationContext context) throws java.io.IOException {
      com.ibm.gs.xml.XmlTimeRange bean = (com.ibm.gs.xml.XmlTimeRange) value;
    javax.xml.namespace.QName elemQName;
    java.lang.Object propValue;
    elemQName = RANGE_QNAME;
    // The primitive int is boxed so serializeChild receives an object; because it cannot be null,
    // range is always written, including the default 0.
    propValue = new java.lang.Integer(bean.getRange());
    serializeChild(elemQName, null, propValue, INT_TYPE_QNAME, true, null, context);
    elemQName = RANGE_UNIT_TYPE_QNAME;
    propValue = bean.getRangeUnitType();
    // The unit value is passed as-is, including when it is null, so how a missing unit is written
    // depends on serializeChild.
    serializeChild(elemQName, null, propValue, XML_RANGE_UNIT_TYPE_VALUE_QNAME, true, null, context);

    }

    
      /**
       * These names and types must agree with the field descriptions in XmlTimeRange_Helper.
       */
      private static final javax.xml.namespace.QName INT_TYPE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");

      private static final javax.xml.namespace.QName RANGE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "range");

      private static final javax.xml.namespace.QName RANGE_UNIT_TYPE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "rangeUnitType");

      private static final javax.xml.namespace.QName XML_RANGE_UNIT_TYPE_VALUE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRangeUnitTypeValue");

    }
