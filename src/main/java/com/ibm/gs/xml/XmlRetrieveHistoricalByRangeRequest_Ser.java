package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * This class serializes the data for XmlRetrieveHistoricalByRangeRequest
 * type.
 * @see com.ibm.ws.webservices.engine.encoding.Serializer
 */
public class XmlRetrieveHistoricalByRangeRequest_Ser
    extends BeanSerializer
{
    /** Field PROPERTY */
    private static final QName PROPERTY =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "property");

    /** Field STRING_TYPE */
    private static final QName STRING_TYPE =
        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

    /** Field INSTANCE_ID */
    private static final QName INSTANCE_ID =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "instanceID");

    /** Field MULTIPLE_INSTANCES */
    private static final QName MULTIPLE_INSTANCES =
        QNameTable.createQName("http://xml.gs.ibm.com/obj",
        "multipleInstances");

    /** Field INSTANCE_ID_TYPE_VALUES */
    private static final QName INSTANCE_ID_TYPE_VALUES =
        QNameTable.createQName("http://xml.gs.ibm.com/obj",
        "InstanceIDTypeValues");

    /** Field XML_HISTORICAL_BY_RANGE_REQUEST */
    private static final QName XML_HISTORICAL_BY_RANGE_REQUEST =
        QNameTable.createQName("http://xml.gs.ibm.com/obj",
        "XmlHistoricalByRangeRequest");

    /** Field INSTANCE_ID_TYPE */
    private static final QName INSTANCE_ID_TYPE =
        QNameTable.createQName("http://xml.gs.ibm.com/obj",
        "instanceIDType");

    /** Field XML_MULTIPLE_INSTANCES */
    private static final QName XML_MULTIPLE_INSTANCES =
        QNameTable.createQName("http://xml.gs.ibm.com/obj",
        "XmlMultipleInstances");

    /** Field HISTORICAL_REQUEST_BY_RANGE */
    private static final QName HISTORICAL_REQUEST_BY_RANGE =
        QNameTable.createQName("http://xml.gs.ibm.com/obj",
        "historicalRequestByRange");

    /**
     * Constructor
     */
    public XmlRetrieveHistoricalByRangeRequest_Ser(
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

        // addAttributes has already run before the start tag is written, as an argument to
        // startElement. The five children are written between the start and end tags.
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
        QName qName = INSTANCE_ID;
        // The result is discarded. Each child element name is passed through the context before
        // the start tag is written, in the same order as the children.
        context.qName2String(qName,true);

        qName = INSTANCE_ID_TYPE;
        context.qName2String(qName,true);

        qName = PROPERTY;
        context.qName2String(qName,true);

        qName = HISTORICAL_REQUEST_BY_RANGE;
        context.qName2String(qName,true);

        qName = MULTIPLE_INSTANCES;
        context.qName2String(qName,true);

        // The attributes come back unchanged, including null.
        return attributes;
    }


    /**
     * Serialize the elements
     */
    protected void addElements(Object value,
                               SerializationContext context)
        throws IOException
    {
        // Throws ClassCastException for any other type. Children are written in the helper's field
        // order.
        XmlRetrieveHistoricalByRangeRequest bean = (XmlRetrieveHistoricalByRangeRequest) value;

        // Adding STRING_TYPE (primitive)
        QName qName = INSTANCE_ID;
        Object propValue = bean.getInstanceID();
        // A non-null string is written as a plain element when the context sends no xsi:type. A
        // null value, or a context that does send xsi:type, goes through serializeChild typed
        // xsd:string.
        if (propValue != null && !context.shouldSendXSIType())
        {
            context.simpleElement(qName, null, propValue.toString());
        }
        else
        {
            serializeChild(qName,null,propValue, STRING_TYPE, true, null,context);
        }

        // Adding INSTANCE_ID_TYPE_VALUES (complex)
        qName = INSTANCE_ID_TYPE;
        propValue = bean.getInstanceIDType();
        serializeChild(qName,null,propValue,INSTANCE_ID_TYPE_VALUES, true, null,context);

        // Adding STRING_TYPE (primitive)
        qName = PROPERTY;
        propValue = bean.getProperty();
        if (propValue != null && !context.shouldSendXSIType())
        {
            context.simpleElement(qName, null, propValue.toString());
        }
        else
        {
            serializeChild(qName,null,propValue, STRING_TYPE, true, null,context);
        }

        // Adding XML_HISTORICAL_BY_RANGE_REQUEST (complex)
        qName = HISTORICAL_REQUEST_BY_RANGE;
        propValue = bean.getHistoricalRequestByRange();
        // false here, unlike the required fields. It matches setMinOccursIs0 in the helper for
        // this field and for multipleInstances.
        serializeChild(qName,null,propValue,XML_HISTORICAL_BY_RANGE_REQUEST, false, null,context);

        // Adding XML_MULTIPLE_INSTANCES (complex)
        qName = MULTIPLE_INSTANCES;
        propValue = bean.getMultipleInstances();
        // The bean's String[] is passed whole, typed XmlMultipleInstances. The deserializer takes
        // it back either as a List or as an array.
        serializeChild(qName,null,propValue,XML_MULTIPLE_INSTANCES, false, null,context);
    }

}
