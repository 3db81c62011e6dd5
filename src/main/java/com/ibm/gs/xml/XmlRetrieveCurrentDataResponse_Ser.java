package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Writes an XmlRetrieveCurrentDataResponse as one element holding currentDataResponses, then
 * subscriptionHandle. No attributes of its own are added.
 */
public class XmlRetrieveCurrentDataResponse_Ser
    extends BeanSerializer
{
    /** Field INT_TYPE */
    private static final QName INT_TYPE =
        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");

    /** Field SUBSCRIPTION_HANDLE */
    private static final QName SUBSCRIPTION_HANDLE =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "subscriptionHandle");

    /** Field XML_CURRENT_DATA_RESPONSES */
    private static final QName XML_CURRENT_DATA_RESPONSES =
        QNameTable.createQName("http://xml.gs.ibm.com/obj",
        "XmlCurrentDataResponses");

    /** Field CURRENT_DATA_RESPONSES */
    private static final QName CURRENT_DATA_RESPONSES =
        QNameTable.createQName("http://xml.gs.ibm.com/obj",
        "currentDataResponses");

    /**
     * Constructor
     */
    public XmlRetrieveCurrentDataResponse_Ser(
        Class javaType, QName xmlType, TypeDesc typeDesc)
    {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Serialize an element named name, with the indicated attributes
     * and value.
     * @param name is the element name
     * @param attributes are the XML attributes (or null)
     * @param value is the element value
     */
    public void serialize(QName name, Attributes attributes, Object value,
                          SerializationContext context)
        throws IOException
    {
        // Write the start element tag
        context.startElement(name, addAttributes(attributes,value,context));

        // addAttributes has already run before the start tag is written, because it is an argument
        // to startElement. The children go between the start and end tags.
        addElements(value,context);

        // Write the end element tag
        context.endElement();

    }

    /**
     * Serialize the attributes
     * @param attributes are the attributes to be added
     */
    protected Attributes addAttributes(Attributes attributes, Object value,
                                       SerializationContext context)
        throws IOException
    {
        // Add the Attributes
        QName qName = CURRENT_DATA_RESPONSES;
        // The returned string is discarded, so the call is made only for its effect on the
        // context. Each child element name is handed to the context before the start tag is
        // written.
        context.qName2String(qName,true);

        qName = SUBSCRIPTION_HANDLE;
        context.qName2String(qName,true);

        // The incoming attributes are returned unchanged, including null.
        return attributes;
    }


    /**
     * Serialize the elements
     */
    protected void addElements(Object value,
                               SerializationContext context)
        throws IOException
    {
        // Throws ClassCastException if value is any other type.
        XmlRetrieveCurrentDataResponse bean = (XmlRetrieveCurrentDataResponse) value;

        // Adding XML_CURRENT_DATA_RESPONSES (complex)
        QName qName = CURRENT_DATA_RESPONSES;
        Object propValue = bean.getCurrentDataResponses();
        serializeChild(qName,null,propValue,XML_CURRENT_DATA_RESPONSES, true, null,context);

        // Adding INT_TYPE (primitive)
        qName = SUBSCRIPTION_HANDLE;
        // Wrapped in an Integer so it can pass through serializeChild as an Object typed xsd:int.
        propValue = new Integer(bean.getSubscriptionHandle());
        serializeChild(qName,null,propValue,INT_TYPE, true, null,context);
    }

}
