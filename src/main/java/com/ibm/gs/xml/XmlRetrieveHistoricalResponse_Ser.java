/*
 * Writes an XmlRetrieveHistoricalResponse as XML. serialize opens the element, calls addAttributes
 * first to register namespace prefixes for the four child element names, then addElements writes
 * the children in a fixed order: instanceURI, property, each historicalData entry, then each
 * multipleHistoricalData entry. String fields take a direct text shortcut when possible. Array
 * fields write one child element per entry, and nothing at all when the array is null.
 */
package com.ibm.gs.xml;

public class XmlRetrieveHistoricalResponse_Ser extends com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer  {

  public XmlRetrieveHistoricalResponse_Ser(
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
      // addAttributes is evaluated as the argument to startElement, so the prefixes are registered
      // before the element opens; the children are then written and the element is closed.
      context.startElement(name, addAttributes(attributes,value, context));
      addElements(value, context);
      context.endElement();
    }



    protected org.xml.sax.Attributes addAttributes(org.xml.sax.Attributes attributes,
                                                   java.lang.Object value,
                                                    com.ibm.ws.webservices.engine.encoding.SerializationContext context)
                                                    throws java.io.IOException{
       // register namespace prefixes for the child element names
       javax.xml.namespace.QName elemQName = INSTANCE_URI_QNAME;
       // The result of qName2String is discarded; only its side effect on the context is needed
       // here.
       context.qName2String(elemQName, true);
       elemQName = PROPERTY_QNAME;
       context.qName2String(elemQName, true);
       elemQName = HISTORICAL_DATA_QNAME;
       context.qName2String(elemQName, true);
       elemQName = MULTIPLE_HISTORICAL_DATA_QNAME;
       context.qName2String(elemQName, true);
       // No attributes are added; the incoming set is passed through unchanged.
       return attributes;
    }



    protected void addElements(java.lang.Object value,
                               com.ibm.ws.webservices.engine.encoding.SerializationContext context) throws java.io.IOException {
      // value must be an XmlRetrieveHistoricalResponse, or the cast throws ClassCastException.
      com.ibm.gs.xml.XmlRetrieveHistoricalResponse bean = (com.ibm.gs.xml.XmlRetrieveHistoricalResponse) value;
    javax.xml.namespace.QName elemQName;
    java.lang.Object propValue;
    elemQName = INSTANCE_URI_QNAME;
    propValue = bean.getInstanceURI();
    // A non-null string with no xsi:type requested is written directly as a text element; a null
    // value, or a context that asks for xsi:type, goes to serializeChild with the xsd:string type
    // instead.
    if (  propValue != null &&
        !context.shouldSendXSIType())  {
      context.simpleElement(elemQName,null, propValue.toString());
    }
    else {
      serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
    }
    elemQName = PROPERTY_QNAME;
    propValue = bean.getProperty();
    // Same choice as for instanceURI: the text shortcut when the value is non-null and no xsi:type
    // is needed, serializeChild otherwise.
    if (  propValue != null &&
        !context.shouldSendXSIType())  {
      context.simpleElement(elemQName,null, propValue.toString());
    }
    else {
      serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
    }
    elemQName = HISTORICAL_DATA_QNAME;
    propValue = bean.getHistoricalData();
    // A null array writes nothing, while each entry gets its own historicalData element in array
    // order; for example, three entries give three sibling historicalData elements.
    if ( propValue != null) {for (int i = 0; i < java.lang.reflect.Array.getLength(propValue); i++) {
                  serializeChild(elemQName, null, java.lang.reflect.Array.get(propValue, i), XML_HISTORICAL_DATA_TYPE_QNAME, true, null, context);
      }
    }
    elemQName = MULTIPLE_HISTORICAL_DATA_QNAME;
    propValue = bean.getMultipleHistoricalData();
    if ( propValue != null) {for (int i = 0; i < java.lang.reflect.Array.getLength(propValue); i++) {
                  // The entries are written the same way as historicalData, under the grouped
                  // element name and typed XmlMultipleHistoricalData.
                  serializeChild(elemQName, null, java.lang.reflect.Array.get(propValue, i), XML_MULTIPLE_HISTORICAL_DATA_TYPE_QNAME, true, null, context);
      }
    }

    }

    
      /**
       * These element names and types must match the field descriptions in
       * XmlRetrieveHistoricalResponse_Helper.
       */
      private static final javax.xml.namespace.QName MULTIPLE_HISTORICAL_DATA_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "multipleHistoricalData");

      private static final javax.xml.namespace.QName XML_MULTIPLE_HISTORICAL_DATA_TYPE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlMultipleHistoricalData");

      private static final javax.xml.namespace.QName XML_HISTORICAL_DATA_TYPE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlHistoricalData");

      private static final javax.xml.namespace.QName STRING_TYPE_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

      private static final javax.xml.namespace.QName HISTORICAL_DATA_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "historicalData");

      private static final javax.xml.namespace.QName INSTANCE_URI_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "instanceURI");

      private static final javax.xml.namespace.QName PROPERTY_QNAME
       = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "property");

    }
