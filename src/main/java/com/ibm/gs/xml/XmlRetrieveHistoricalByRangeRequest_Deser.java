/*
 * Rebuilds an XmlRetrieveHistoricalByRangeRequest from parsed XML. createValue puts a fresh bean
 * into the inherited value field, and the try methods then route each child element by its QName
 * to one setter. Plain string elements go through tryElementSetFromString. The enumeration, the
 * nested range request and the instance list go through tryElementSetFromObject. Each method
 * returns true when it set a property and false otherwise.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class XmlRetrieveHistoricalByRangeRequest_Deser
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

    /** Field HISTORICAL_REQUEST_BY_RANGE */
    private static final QName HISTORICAL_REQUEST_BY_RANGE =
        QNameTable.createQName("http://xml.gs.ibm.com/obj", "historicalRequestByRange");

    /**
     * Constructor
     */
    public XmlRetrieveHistoricalByRangeRequest_Deser(
        Class javaType, QName xmlType, TypeDesc typeDesc)
    {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create value object.
     */
    public void createValue()
    {
        // This must run before any try method, because each one calls a setter on value cast to
        // this bean type; a null value there would throw NullPointerException.
        value = new XmlRetrieveHistoricalByRangeRequest();
    }



    /**
     * Try to set the current value from a string.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue)
    {
        boolean tryParent = false;

        // Names are compared by reference identity (==) with the constants above, so an equal
        // QName held in a different instance falls through and returns false.
        if (qName == INSTANCE_ID)
        {
            // Invoking setInstanceID
            ((XmlRetrieveHistoricalByRangeRequest) value).setInstanceID(strValue);
            return true;
        }
        else if (qName == PROPERTY)
        {
            // Invoking setProperty
            ((XmlRetrieveHistoricalByRangeRequest) value).setProperty(strValue);
            return true;
        }
        // False reports that this element name was not handled here.
        return tryParent;
    }

    /**
     * Try to set the current value from a string.
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue)
    {
        boolean tryParent = false;
        // No attribute maps to a property, so this always reports not handled.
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
            ((XmlRetrieveHistoricalByRangeRequest) value).setInstanceIDType((InstanceIDTypeValues) objValue);
            return true;
        }
        else if (qName == HISTORICAL_REQUEST_BY_RANGE)
        {
            // Invoking setHistoricalRequestByRange
            ((XmlRetrieveHistoricalByRangeRequest) value).setHistoricalRequestByRange((XmlHistoricalByRangeRequest) objValue);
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
                ((XmlRetrieveHistoricalByRangeRequest) value).setMultipleInstances(tempArray);
            }
            else
            {
                ((XmlRetrieveHistoricalByRangeRequest) value).setMultipleInstances((String[]) objValue);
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
        // This always returns false; the only list conversion in this class is the one in
        // tryElementSetFromObject.
        return tryParent;
    }

}
