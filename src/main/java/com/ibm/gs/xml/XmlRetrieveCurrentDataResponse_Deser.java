/*
 * Rebuilds an XmlRetrieveCurrentDataResponse from parsed XML. createValue makes the empty bean,
 * tryElementSetFromString fills subscriptionHandle from element text, and tryElementSetFromObject
 * fills the response array from an already decoded value. Each try method returns true only for
 * the name it handles. Names are compared with == against static QNames from QNameTable, so only
 * the identical QName instance matches.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class XmlRetrieveCurrentDataResponse_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public XmlRetrieveCurrentDataResponse_Deser(
           Class _javaType, QName _xmlType,
           TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue() {
        value = new XmlRetrieveCurrentDataResponse();
    }

    /**
     * subscriptionHandle is parsed as an int; any other element name returns false.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        if (qName == SUBSCRIPTION_HANDLE_QNAME) {
            ((XmlRetrieveCurrentDataResponse) value).setSubscriptionHandle(
            SimpleDeserializer.parseint(strValue));
            return true;
        }
        return false;
    }

    /**
     * No attributes map to bean properties, so every attribute is refused.
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        return false;
    }

    /**
     * A List is copied into an XmlCurrentDataResponse array of equal size, so four entries give a
     * four-element array; toArray throws ArrayStoreException for an entry of another type. A
     * non-List is cast to XmlCurrentDataResponse[], and null sets a null array.
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        if (qName == CURRENT_DATA_RESPONSES_QNAME) {
            if (objValue instanceof List) {
                XmlCurrentDataResponse[] array =
                   new XmlCurrentDataResponse[((List) objValue).size()];
                ((List) objValue).toArray(array);
                ((XmlRetrieveCurrentDataResponse) value).setCurrentDataResponses(array);
            }
            else {
                ((XmlRetrieveCurrentDataResponse) value).setCurrentDataResponses(
                (XmlCurrentDataResponse[]) objValue);
            }
            return true;
        }
        return false;
    }

	/**
	 * Lists for currentDataResponses are taken in tryElementSetFromObject, so this hook accepts
	 * nothing.
	 */
	protected boolean tryElementSetFromList(QName qName, List listValue) {
        return false;
    }

    private static final QName SUBSCRIPTION_HANDLE_QNAME =
           QNameTable.createQName("http://xml.gs.ibm.com/obj", "subscriptionHandle");
    private static final QName CURRENT_DATA_RESPONSES_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "currentDataResponses");
}
