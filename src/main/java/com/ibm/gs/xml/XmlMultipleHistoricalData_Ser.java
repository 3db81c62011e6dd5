/*
 * Writes an XmlMultipleHistoricalData bean as one element holding instanceURI, property and then a
 * run of historicalData children. serialize settles namespaces through addAttributes, opens the
 * element, lets addElements write the children and closes it. The two string fields take a short
 * path when possible. The array is flattened into repeated siblings, the shape
 * XmlMultipleHistoricalData_Deser reads back as a List.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class XmlMultipleHistoricalData_Ser extends com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer {
    /**
     * Constructor
     */
    public XmlMultipleHistoricalData_Ser(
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
        // The strings are discarded; these calls only settle each child's namespace before
        // startElement writes the opening tag.
        QName elemQName;
        
        elemQName = INSTANCE_URI;
        context.qName2String(elemQName, true);
        
        elemQName = PROPERTY;
        context.qName2String(elemQName, true);
        
        elemQName = HISTORICAL_DATA;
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

        XmlMultipleHistoricalData bean = (XmlMultipleHistoricalData) value;
        QName propQName;
        Object propValue;
        
        propQName = INSTANCE_URI;
        propValue = bean.getInstanceURI();
        // A non-null string is written as a plain text element when the context is not adding
        // xsi:type. A null value, or a context that wants type attributes, goes through
        // serializeChild typed as xsd:string instead.
        if (propValue != null &&
            !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
            serializeChild(propQName, null, 
               propValue, XSD_STRING, 
               true, null, context);
        }
        
        propQName = PROPERTY;
        propValue = bean.getProperty();
        if (propValue != null &&
            !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
            serializeChild(propQName, null, 
               propValue, XSD_STRING, 
               true, null, context);
        }
        
        propQName = HISTORICAL_DATA;
        propValue = bean.getHistoricalData();
        // A null array writes no historicalData elements at all, and so does an empty one, because
        // the loop runs zero times.
        if (propValue != null) {
            // Reflection reads the length and each entry. With three entries this emits three
            // historicalData siblings in array order, each typed XmlHistoricalData, and a null
            // entry is still passed to serializeChild.
            for(int i = 0; i < Array.getLength(propValue); i++) {
                serializeChild(propQName, null, 
                   Array.get(propValue, i), XML_HISTORICAL_DATA, 
                   true, null, context);
            }
        }
        
    }

    // Static QNames used for serialization.
    private static final QName XML_HISTORICAL_DATA = 
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlHistoricalData");
    private static final QName XSD_STRING = 
        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName HISTORICAL_DATA = 
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "historicalData");
    private static final QName INSTANCE_URI = 
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "instanceURI");
    private static final QName PROPERTY = 
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "property");
}
