/*
 * Turns parsed XML back into an XmlRetrieveHistoricalRequest. createValue creates the bean in the
 * inherited value field, and the try methods then dispatch each child element by QName to one
 * setter. instanceID and property arrive as strings. instanceIDType, historicalRequest and
 * multipleInstances arrive as objects. A true result means a property was set, and false means the
 * name was not handled here.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class XmlRetrieveHistoricalRequest_Deser
    extends BeanDeserializer
{
    /** Field MULTIPLE_INSTANCES */
    private static final QName MULTIPLE_INSTANCES =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "multipleInstances");

    /** Field INSTANCE_ID */
    private static final QName INSTANCE_ID =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "instanceID");

    /** Field INSTANCE_ID_TYPE */
    private static final QName INSTANCE_ID_TYPE =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "instanceIDType");

    /** Field PROPERTY */
    private static final QName PROPERTY =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "property");

    /** Field HISTORICAL_REQUEST */
    private static final QName HISTORICAL_REQUEST =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "historicalRequest");

    /**
     * Constructor
     */
    public XmlRetrieveHistoricalRequest_Deser(
        Class javaType, QName xmlType, TypeDesc typeDesc)
    {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create value object.
     */
    public void createValue()
    {
        // This has to precede every try method, since they call setters on value cast to this
        // type; with value still null they would throw NullPointerException.
        value = new XmlRetrieveHistoricalRequest();
    }



    /**
     * Try to set the current value from a string.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue)
    {
        boolean tryParent = false;

        // The == test matches only the same QName instance as the constant; an equal but distinct
        // QName falls through to return false.
        if (qName == INSTANCE_ID)
        {
            // Invoking setInstanceID
            ((XmlRetrieveHistoricalRequest) value).setInstanceID(strValue);
            return true;
        }
        else if (qName == PROPERTY)
        {
            // Invoking setProperty
            ((XmlRetrieveHistoricalRequest) value).setProperty(strValue);
            return true;
        }
        // False here means the element is neither instanceID nor property.
        return tryParent;
    }

    /**
     * Try to set the current value from a string.
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue)
    {
        boolean tryParent = false;
        // No attribute is mapped to a property, so nothing is set and false is returned.
        return tryParent;
    }

    /**
     * Try to set the current value from an object.
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue)
    {
        boolean tryParent = false;

        if (qName == INSTANCE_ID_TYPE)
        {
            // Invoking setInstanceIDType
            ((XmlRetrieveHistoricalRequest) value).setInstanceIDType((InstanceIDTypeValues) objValue);
            return true;
        }
        else if (qName == HISTORICAL_REQUEST)
        {
            // Invoking setHistoricalRequest
            ((XmlRetrieveHistoricalRequest) value).setHistoricalRequest((XmlHistoricalRequest) objValue);
            return true;
        }
        else if (qName == MULTIPLE_INSTANCES)
        {
            // Invoking setMultipleInstances
            if (objValue instanceof List)
            {
                String[] tempArray =
                    new String[((List)objValue).size()];
                ((List)objValue).toArray(tempArray);
                ((XmlRetrieveHistoricalRequest) value).setMultipleInstances(tempArray);
            }
            else
            {
                ((XmlRetrieveHistoricalRequest) value).setMultipleInstances((String[]) objValue);
            }
            return true;
        }
        return tryParent;
    }

    /**
     * Try to set the current value from a list.
     */
    protected boolean tryElementSetFromList(QName qName, List listValue)
    {
        boolean tryParent = false;
        // This sets nothing and always answers false; list input is converted only in
        // tryElementSetFromObject.
        return tryParent;
    }

}
