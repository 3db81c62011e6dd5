/*
 * Rebuilds an XmlQueryResponse from parsed XML. createValue makes the empty bean that the try
 * methods then fill. tryElementSetFromString takes the simple children from their text, and
 * tryElementSetFromObject takes the instances array from an already decoded value. Each try method
 * returns true only for the names it handles. Names are compared with == against static QNames
 * from QNameTable, so a match needs the identical QName instance and not just an equal one.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class XmlQueryResponse_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public XmlQueryResponse_Deser(
           Class _javaType, QName _xmlType,
           TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue() {
        value = new XmlQueryResponse();
    }

    /**
     * moreToCome is parsed as a boolean and handle as an int; any other element name returns false
     * and is left to the other hooks.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        if (qName == MORE_TO_COME_QNAME) {
            ((XmlQueryResponse) value).setMoreToCome(
                SimpleDeserializer.parseboolean(strValue));
            return true;
        }
        if (qName == HANDLE_QNAME) {
            ((XmlQueryResponse) value).setHandle(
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
     * Only instances arrives as an object. A List is copied into an XmlInstance array of the same
     * size, so a list with 3 entries gives a 3-element array; toArray throws ArrayStoreException
     * if an entry is not an XmlInstance. A non-List is cast straight to XmlInstance[], and a null
     * value sets a null array.
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        if (qName == INSTANCES_QNAME) {
            if (objValue instanceof List) {
                XmlInstance[] array =
                   new XmlInstance[((List) objValue).size()];
                ((List) objValue).toArray(array);
                ((XmlQueryResponse) value).setInstances(array);
            }
            else {
                ((XmlQueryResponse) value).setInstances(
                (XmlInstance[]) objValue);
            }
            return true;
        }
        return false;
    }

    protected boolean tryElementSetFromList(QName qName, List listValue) {
        return false;
    }

    private static final QName HANDLE_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "handle");
    private static final QName INSTANCES_QNAME =
     QNameTable.createQName("http://xml.gs.ibm.com/obj", "instances");
    private static final QName MORE_TO_COME_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "moreToCome");
}
