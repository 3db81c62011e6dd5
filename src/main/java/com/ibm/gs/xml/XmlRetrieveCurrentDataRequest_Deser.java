/*
 * Rebuilds an XmlRetrieveCurrentDataRequest from parsed XML. createValue makes the empty bean,
 * tryElementSetFromString fills the two int fields from element text, and tryElementSetFromObject
 * fills the request array from an already decoded value. Each try method returns true only for the
 * names it handles. Names are compared with == against static QNames from QNameTable, so a match
 * needs the identical QName instance and not just an equal one.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class XmlRetrieveCurrentDataRequest_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public XmlRetrieveCurrentDataRequest_Deser(
           Class _javaType, QName _xmlType,
           TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue() {
        value = new XmlRetrieveCurrentDataRequest();
    }

    /**
     * Both sessionTimeout and subscriptionHandle are parsed as ints; any other element name
     * returns false.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        if (qName == SESSION_TIMEOUT_QNAME) {
            ((XmlRetrieveCurrentDataRequest) value).setSessionTimeout(
                SimpleDeserializer.parseint(strValue));
            return true;
        }
        if (qName == SUBSCRIPTION_HANDLE_QNAME) {
            ((XmlRetrieveCurrentDataRequest) value).setSubscriptionHandle(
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
     * A List of decoded entries is copied into an XmlCurrentDataRequest array of equal size, so
     * two entries give a two-element array; toArray throws ArrayStoreException if an entry has
     * another type. A non-List is cast to XmlCurrentDataRequest[], and null sets a null array.
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        if (qName == CURRENT_DATA_REQUESTS_QNAME) {
            if (objValue instanceof List) {
                XmlCurrentDataRequest[] array =
                   new XmlCurrentDataRequest[((List) objValue).size()];
                ((List) objValue).toArray(array);
                ((XmlRetrieveCurrentDataRequest) value).setCurrentDataRequests(array);
            }
            else {
                ((XmlRetrieveCurrentDataRequest) value).setCurrentDataRequests(
                (XmlCurrentDataRequest[]) objValue);
            }
            return true;
        }
        return false;
    }

    /**
     * Lists for currentDataRequests are taken in tryElementSetFromObject, so this hook accepts
     * nothing.
     */
    protected boolean tryElementSetFromList(QName qName, List listValue) {
        return false;
    }

    private static final QName CURRENT_DATA_REQUESTS_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "currentDataRequests");
    private static final QName SESSION_TIMEOUT_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "sessionTimeout");
    private static final QName SUBSCRIPTION_HANDLE_QNAME =
           QNameTable.createQName("http://xml.gs.ibm.com/obj", "subscriptionHandle");
}
