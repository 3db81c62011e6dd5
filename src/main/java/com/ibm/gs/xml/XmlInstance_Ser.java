/*
 * Writes an XmlInstance bean as one XML element whose only child is details. serialize calls
 * addAttributes, which only settles the namespace of the details name and returns the given
 * attributes. It then calls startElement, addElements and endElement in that order, so the child
 * nests inside.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.encoding.SerializationContext;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class XmlInstance_Ser extends com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer {
    /**
     * Constructor
     */
    public XmlInstance_Ser(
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
        QName elemQName;
        
        // The qName2String result is discarded; only the namespace declaration matters, and it
        // must happen before startElement.
        elemQName = DETAILS;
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

        // The details array is handed to serializeChild as a single value typed XmlDetails, rather
        // than as one child per entry, so a null or empty array is passed on as is rather than
        // skipped here.
        XmlInstance bean = (XmlInstance) value;
        QName propQName;
        Object propValue;
        
        propQName = DETAILS;
        propValue = bean.getDetails();
        serializeChild(propQName, null, 
                       propValue, XML_DETAILS, 
                       true, null, context);
    }

    // Static QNames used for serialization.
    private static final QName DETAILS = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "details");
    private static final QName XML_DETAILS = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlDetails");
}
