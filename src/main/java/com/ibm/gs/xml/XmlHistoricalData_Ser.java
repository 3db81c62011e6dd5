/*
 * Writes an XmlHistoricalData as one element with three children: aggregateIDs, moreFollows and
 * values. serialize evaluates addAttributes as the argument to startElement, so the child QNames
 * go through the context before the element opens. addElements then writes each property with the
 * inherited serializeChild, and endElement closes the element. No attributes are added; the
 * incoming set is returned as passed.
 */
package com.ibm.gs.xml;

import javax.xml.namespace.QName;

public class XmlHistoricalData_Ser
    extends com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer
{
    /**
     * Constructor
     */
    public XmlHistoricalData_Ser(
       Class _javaType, QName _xmlType, com.ibm.ws.webservices.engine.description.TypeDesc _typeDesc) { 
        super(_javaType, _xmlType, _typeDesc);
    }

    public void serialize(javax.xml.namespace.QName name,
                          org.xml.sax.Attributes attributes,
                          java.lang.Object value,
                          com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        // Closes the element opened above, after every child written by addElements.
        context.endElement();
    }

    protected org.xml.sax.Attributes addAttributes(
                      org.xml.sax.Attributes attributes,
                      java.lang.Object value,
                      com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
            // The results of qName2String are thrown away, so these calls count only for their
            // effect on the context; they run before startElement because serialize evaluates this
            // method as its argument.
            javax.xml.namespace.QName elemQName;
            {
                elemQName = AGGREGATE_IDS_QNAME;
                context.qName2String(elemQName, true);  // namespace handling
            }
            {
                elemQName = MORE_FOLLOWS_QNAME;
                context.qName2String(elemQName, true);  // namespace handling
            }
            {
                elemQName = VALUES_QNAME;
                context.qName2String(elemQName, true);  // namespace handling
            }
            return attributes;
    }

    protected void addElements(java.lang.Object value,
                               com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        // A value of any other class throws ClassCastException here.
        XmlHistoricalData bean = (XmlHistoricalData) value;
        QName propQName;
        java.lang.Object propValue;
            {
                propQName = AGGREGATE_IDS_QNAME;
                // serializeChild takes an Object, so the int is boxed; for example, aggregateIDs 7
                // goes out as Integer 7 with the xsd:int type.
                propValue = new java.lang.Integer(bean.getAggregateIDs());
                serializeChild(propQName, null, propValue, INT_TYPE, true, null, context);
            }
            {
                propQName = MORE_FOLLOWS_QNAME;
                // moreFollows is boxed the same way and written as xsd:boolean.
                propValue = new java.lang.Boolean(bean.isMoreFollows());
                serializeChild(propQName, null, propValue, BOOLEAN_TYPE, true, null, context);
            }
            {
                propQName = VALUES_QNAME;
                // The array is passed as it is, possibly null, with the XmlOPCDataValues type that
                // XmlHistoricalData_Helper also declares.
                propValue = bean.getValues();
                serializeChild(propQName, null, propValue, XML_OPC_DATA_VALUES_TYPE, true, null, context);
            }
    }
    private static final javax.xml.namespace.QName AGGREGATE_IDS_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "aggregateIDs");
    private static final javax.xml.namespace.QName XML_OPC_DATA_VALUES_TYPE
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlOPCDataValues");
    private static final javax.xml.namespace.QName BOOLEAN_TYPE
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
    private static final javax.xml.namespace.QName INT_TYPE
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private static final javax.xml.namespace.QName MORE_FOLLOWS_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "moreFollows");
    private static final javax.xml.namespace.QName VALUES_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "values");
}
