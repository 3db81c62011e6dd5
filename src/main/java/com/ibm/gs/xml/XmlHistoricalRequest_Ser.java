/*
 * Writes an XmlHistoricalRequest bean as a single XML element holding five child elements.
 * serialize first lets addAttributes settle the namespace of every child name. It then opens the
 * element with the attributes it was given, has addElements write the children in a fixed order,
 * and closes the element. Each child is typed with one of the QName constants at the end of the
 * class.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.encoding.SerializationContext;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class XmlHistoricalRequest_Ser extends com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer {
    /**
     * Constructor
     */
    public XmlHistoricalRequest_Ser(
           Class javaType, QName xmlType, 
           com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Serialize bean
     */
    public void serialize(QName name, Attributes attributes, 
                          Object value, SerializationContext context)
        throws IOException
    {
        // addAttributes runs as an argument, so its namespace work is done before startElement
        // writes the opening tag. addElements must come after it and endElement last, or the
        // children would not nest inside this element.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    /**
     * Add all attributes.
     */
    protected Attributes addAttributes(Attributes attributes, 
           Object value, SerializationContext context) 
        throws IOException
    {
        QName elemQName;
        
        // No attribute is added here. Each child QName is turned into a prefixed string with the
        // namespace flag set, so its declaration is settled before the element opens. The strings
        // are discarded and the incoming attributes are returned unchanged.
        elemQName = AGGREGATE_IDS;
        context.qName2String(elemQName, true);
        
        elemQName = NO_OF_RECORDS;
        context.qName2String(elemQName, true);
        
        elemQName = TIME_RANGE;
        context.qName2String(elemQName, true);
        
        elemQName = SAMPLE_INTERVAL;
        context.qName2String(elemQName, true);
        
        elemQName = BOUND_VALUES;
        context.qName2String(elemQName, true);
        
        
        return attributes;
    }

    /**
     * Add all elements.
     */
    protected void addElements(
           Object value, SerializationContext context) 
        throws IOException
    {

        // The cast throws ClassCastException if value is not an XmlHistoricalRequest. Children are
        // written in exactly this order: aggregateIDs, noOfRecords, timeRange, sampleInterval,
        // boundValues.
        XmlHistoricalRequest bean = (XmlHistoricalRequest) value;
        QName propQName;
        Object propValue;
        
        propQName = AGGREGATE_IDS;
        propValue = bean.getAggregateIDs();
        serializeChild(propQName, null, 
                       propValue, XML_AGGREGATE_IDS, 
                       true, null, context);
        propQName = NO_OF_RECORDS;
        // Primitive properties are boxed because serializeChild takes an Object. They can never be
        // null, so a zero count or a false flag is still written; for example, noOfRecords 0
        // yields an xsd:int child holding 0.
        propValue = new Integer(bean.getNoOfRecords());
        serializeChild(propQName, null, 
                       propValue, XSD_INT, 
                       true, null, context);
        propQName = TIME_RANGE;
        propValue = bean.getTimeRange();
        serializeChild(propQName, null, 
                       propValue, XML_TIME_START_END, 
                       true, null, context);
        propQName = SAMPLE_INTERVAL;
        propValue = new Integer(bean.getSampleInterval());
        serializeChild(propQName, null, 
                       propValue, XSD_INT, 
                       true, null, context);
        propQName = BOUND_VALUES;
        propValue = new Boolean(bean.isBoundValues());
        serializeChild(propQName, null, 
                       propValue, XSD_BOOLEAN, 
                       true, null, context);
    }

    // Static QNames used for serialization.
    private static final QName NO_OF_RECORDS = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "noOfRecords");
    private static final QName SAMPLE_INTERVAL = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "sampleInterval");
    private static final QName AGGREGATE_IDS = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "aggregateIDs");
    private static final QName XSD_BOOLEAN = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
    private static final QName XML_TIME_START_END = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlTimeStartEnd");
    private static final QName XSD_INT = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private static final QName BOUND_VALUES = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "boundValues");
    private static final QName TIME_RANGE = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "timeRange");
    private static final QName XML_AGGREGATE_IDS = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlAggregateIDs");
}
