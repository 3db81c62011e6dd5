/*
 * Writes an XmlQueryResponse bean as one XML element with the children instances, moreToCome and
 * handle, in that order. serialize opens the element using the attributes from addAttributes,
 * writes the children in addElements through the inherited serializeChild, and then closes the
 * element. The QName constants are static and shared by all instances.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class XmlQueryResponse_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public XmlQueryResponse_Ser(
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
        // addAttributes is evaluated as an argument, so its calls on the context happen before the
        // opening tag is written; the attributes come back unchanged.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected Attributes addAttributes(Attributes attributes,
                                       Object value,
                                       SerializationContext context)
                                       throws IOException {
        // Each qName2String result is discarded; the calls exist only for their effect on the
        // context, one for each child name written below.
        QName elemQName = INSTANCES_QNAME;
        context.qName2String(elemQName, true);
        elemQName = MORE_TO_COME_QNAME;
        context.qName2String(elemQName, true);
        elemQName = HANDLE_QNAME;
        context.qName2String(elemQName, true);
        return attributes;
    }

    protected void addElements(Object value,
                                       SerializationContext context)
                                       throws IOException {
        // The cast requires an XmlQueryResponse; any other type throws ClassCastException.
        XmlQueryResponse bean = (XmlQueryResponse) value;
        QName propQName = null;
        Object propValue = null;
        
        propQName = INSTANCES_QNAME;
        propValue = bean.getInstances();
        // The instances array, which may be null, is handed over whole with the XmlInstances type
        // QName, so how its entries are written depends on what the context does for that type.
        serializeChild(propQName, null, propValue, XML_INSTANCES_TYPE_QNAME, true, null, context);
        
        propQName = MORE_TO_COME_QNAME;
        // The boolean and the int are boxed because serializeChild takes an Object; a freshly made
        // bean writes moreToCome as false and handle as 0.
        propValue = new Boolean(bean.isMoreToCome());
        serializeChild(propQName, null, propValue, XSD_BOOLEAN_QNAME, true, null, context);
        
        propQName = HANDLE_QNAME;
        propValue = new Integer(bean.getHandle());
        serializeChild(propQName, null, propValue, XSD_INT_QNAME, true, null, context);
    }

    private static final QName HANDLE_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "handle");    
    private static final QName INSTANCES_QNAME =
           QNameTable.createQName("http://xml.gs.ibm.com/obj", "instances");
    private static final QName XML_INSTANCES_TYPE_QNAME =
           QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlInstances");
     private static final QName XSD_INT_QNAME =
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private static final QName XSD_BOOLEAN_QNAME =
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
    private static final QName MORE_TO_COME_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "moreToCome");
}
