/*
 * Writes an XmlRetrieveCurrentDataRequest bean as one XML element with the children
 * currentDataRequests, sessionTimeout and subscriptionHandle, in that order. serialize opens the
 * element with the attributes from addAttributes, emits the children in addElements through the
 * inherited serializeChild, and then closes the element. The QName constants are static and shared
 * by all instances.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class XmlRetrieveCurrentDataRequest_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public XmlRetrieveCurrentDataRequest_Ser(
           Class _javaType, QName _xmlType,
           TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Serialize an element named name, with its attributes and value.
     */
    public void serialize(QName name, Attributes attributes,
              Object value, SerializationContext context)
              throws IOException {
        // addAttributes is evaluated as an argument, so its calls on the context run before the
        // opening tag is written; the attributes come back unchanged.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected Attributes addAttributes(Attributes attributes,
                                       Object value,
                                       SerializationContext context)
                                       throws IOException {
        // Each qName2String result is discarded; the calls are made only for their effect on the
        // context, one for each child name written below.
        QName elemQName = CURRENT_DATA_REQUESTS_QNAME;
        context.qName2String(elemQName, true);
        elemQName = SESSION_TIMEOUT_QNAME;
        context.qName2String(elemQName, true);
        elemQName = SUBSCRIPTION_HANDLE_QNAME;
        context.qName2String(elemQName, true);
        return attributes;
    }

    protected void addElements(Object value,
                                       SerializationContext context)
                                       throws IOException {
        // The cast requires an XmlRetrieveCurrentDataRequest; any other type throws
        // ClassCastException.
        XmlRetrieveCurrentDataRequest bean = (XmlRetrieveCurrentDataRequest) value;
        QName propQName = null;
        Object propValue = null;
        
        propQName = CURRENT_DATA_REQUESTS_QNAME;
        propValue = bean.getCurrentDataRequests();
        // The request array, which may be null, is passed whole with the XmlCurrentDataRequests
        // type QName, so the writing of its entries depends on what the context does for that
        // type.
        serializeChild(propQName, null, propValue, XML_CURRENT_DATA_REQUESTS_TYPE_QNAME, true, null, context);
        
        propQName = SESSION_TIMEOUT_QNAME;
        // The ints are boxed for serializeChild and written as xsd:int; a freshly made bean writes
        // 0 for both.
        propValue = new Integer(bean.getSessionTimeout());
        serializeChild(propQName, null, propValue, XSD_INT_QNAME, true, null, context);
        propQName = SUBSCRIPTION_HANDLE_QNAME;
        propValue = new Integer(bean.getSubscriptionHandle());
        serializeChild(propQName, null, propValue, XSD_INT_QNAME, true, null, context);
    }

    private static final QName CURRENT_DATA_REQUESTS_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "currentDataRequests");
     private static final QName XSD_INT_QNAME =
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private static final QName SESSION_TIMEOUT_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "sessionTimeout");
    private static final QName SUBSCRIPTION_HANDLE_QNAME =
           QNameTable.createQName("http://xml.gs.ibm.com/obj", "subscriptionHandle");
    private static final QName XML_CURRENT_DATA_REQUESTS_TYPE_QNAME =
           QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlCurrentDataRequests");
}
