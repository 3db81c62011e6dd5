/*
 * Writes an XmlHistoricalByRangeRequest as one XML element holding five child elements, as a bean
 * serializer for the web services engine. serialize opens the element, lets addElements write each
 * property through the inherited serializeChild, then closes it. addAttributes runs first, as the
 * argument to startElement, and passes the QName of every child through the context before the
 * element is opened; it adds no attributes. Both methods share the QName constants, and the order
 * of the blocks in addElements fixes the order of the children.
 */
package com.ibm.gs.xml;

import javax.xml.namespace.QName;

public class XmlHistoricalByRangeRequest_Ser
    extends com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer
{
    /**
     * Constructor
     */
    public XmlHistoricalByRangeRequest_Ser(
       Class _javaType, QName _xmlType, com.ibm.ws.webservices.engine.description.TypeDesc _typeDesc) { 
        super(_javaType, _xmlType, _typeDesc);
    }

    public void serialize(javax.xml.namespace.QName name,
                          org.xml.sax.Attributes attributes,
                          java.lang.Object value,
                          com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        // addAttributes is evaluated before startElement is entered, so all its qName2String calls
        // on the context happen before this element is opened.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        // Closes the element opened above; the children written by addElements fall between the
        // two calls.
        context.endElement();
    }

    protected org.xml.sax.Attributes addAttributes(
                      org.xml.sax.Attributes attributes,
                      java.lang.Object value,
                      com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
            // The strings returned by qName2String are discarded, so these calls matter only for
            // what they do to the context.
            javax.xml.namespace.QName elemQName;
            {
                elemQName = AGGREGATE_IDS_QNAME;
                context.qName2String(elemQName, true);  // namespace handling
            }
            {
                elemQName = NO_OF_RECORDS_QNAME;
                context.qName2String(elemQName, true);  // namespace handling
            }
            {
                elemQName = TIME_RANGE_QNAME;
                context.qName2String(elemQName, true);  // namespace handling
            }
            {
                elemQName = SAMPLE_INTERVAL_QNAME;
                context.qName2String(elemQName, true);  // namespace handling
            }
            {
                elemQName = BOUND_VALUES_QNAME;
                context.qName2String(elemQName, true);  // namespace handling
            }
            // The incoming attributes are returned exactly as they were passed.
            return attributes;
    }

    protected void addElements(java.lang.Object value,
                               com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        // Throws ClassCastException if value is not an XmlHistoricalByRangeRequest.
        XmlHistoricalByRangeRequest bean = (XmlHistoricalByRangeRequest) value;
        QName propQName;
        java.lang.Object propValue;
            {
                // aggregateIDs and timeRange are object values and may reach serializeChild as
                // null, whereas the int and boolean properties always carry a value.
                propQName = AGGREGATE_IDS_QNAME;
                propValue = bean.getAggregateIDs();
                serializeChild(propQName, null, propValue, XML_AGGREGATE_IDS_TYPE, true, null, context);
            }
            {
                propQName = NO_OF_RECORDS_QNAME;
                // serializeChild takes an Object, so the primitive int is boxed; for example,
                // noOfRecords 25 becomes Integer 25 and is written with the xsd:int type.
                propValue = new java.lang.Integer(bean.getNoOfRecords());
                serializeChild(propQName, null, propValue, INT_TYPE, true, null, context);
            }
            {
                propQName = TIME_RANGE_QNAME;
                propValue = bean.getTimeRange();
                serializeChild(propQName, null, propValue, XML_TIME_RANGE_TYPE, true, null, context);
                    }
            {
                propQName = SAMPLE_INTERVAL_QNAME;
                propValue = new java.lang.Integer(bean.getSampleInterval());
                serializeChild(propQName, null, propValue, INT_TYPE, true, null, context);
            }
            {
                propQName = BOUND_VALUES_QNAME;
                // The boolean is boxed the same way and written with the xsd:boolean type.
                propValue = new java.lang.Boolean(bean.isBoundValues());
                serializeChild(propQName, null, propValue, BOOLEAN_TYPE, true, null, context);
            }
    }
    private static final javax.xml.namespace.QName NO_OF_RECORDS_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "noOfRecords");
    private static final javax.xml.namespace.QName SAMPLE_INTERVAL_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "sampleInterval");
    private static final javax.xml.namespace.QName AGGREGATE_IDS_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "aggregateIDs");
    private static final javax.xml.namespace.QName BOOLEAN_TYPE
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
    private static final javax.xml.namespace.QName INT_TYPE
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private static final javax.xml.namespace.QName XML_TIME_RANGE_TYPE
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlTimeRange");
    private static final javax.xml.namespace.QName BOUND_VALUES_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "boundValues");
    private static final javax.xml.namespace.QName TIME_RANGE_QNAME
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "timeRange");
    private static final javax.xml.namespace.QName XML_AGGREGATE_IDS_TYPE
           = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlAggregateIDs");
}
