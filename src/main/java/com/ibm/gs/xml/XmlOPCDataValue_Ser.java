/*
 * Writes an XmlOPCDataValue bean as one XML element whose four children, opcQuality, opcTimestamp,
 * type and opcvalue, always appear in that order. serialize opens the element with the attributes
 * returned by addAttributes, lets addElements write each child, and then closes the element.
 * Children go out either through the inherited serializeChild or, for non-null string-like values,
 * through the context's simpleElement. The element names share one namespace and are built once as
 * static QName constants.
 */
package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class XmlOPCDataValue_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public XmlOPCDataValue_Ser(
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
        // addAttributes runs as an argument here, so its calls on the context happen before
        // startElement writes the opening tag; the attributes passed in come back unchanged.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected Attributes addAttributes(Attributes attributes,
                                       Object value,
                                       SerializationContext context)
                                       throws IOException {
        // Each string returned by qName2String is discarded; the calls are made only for their
        // effect on the context, once for each child name that addElements writes later.
        QName elemQName = OPC_QUALITY_QNAME;
        context.qName2String(elemQName, true);
        elemQName = OPC_TIMESTAMP_QNAME;
        context.qName2String(elemQName, true);
        elemQName = TYPE_QNAME;
        context.qName2String(elemQName, true);
        elemQName = OPCVALUE_QNAME;
        context.qName2String(elemQName, true);
        return attributes;
    }

    protected void addElements(Object value,
                                       SerializationContext context)
                                       throws IOException {
        // The cast requires an XmlOPCDataValue, and any other type throws ClassCastException. The
        // int properties are boxed because serializeChild takes an Object, and are written as
        // xsd:int.
        XmlOPCDataValue bean = (XmlOPCDataValue) value;
        QName propQName = null;
        Object propValue = null;
        
        propQName = OPC_QUALITY_QNAME;
        propValue = new Integer(bean.getOpcQuality());
        serializeChild(propQName, null, propValue, XSD_INT_QNAME, true, null, context);
        propQName = OPC_TIMESTAMP_QNAME;
        propValue = bean.getOpcTimestamp();
        // A non-null timestamp is written as bare text from toString when the context does not ask
        // for xsi:type. A null timestamp, or any timestamp while xsi:type is wanted, goes through
        // serializeChild typed as xsd:string.
        if (propValue != null && !context.shouldSendXSIType()) {
                context.simpleElement(propQName, null, propValue.toString());
        } else {
                serializeChild(propQName, null, propValue, XSD_STRING_QNAME, true, null, context);
        } 
        propQName = TYPE_QNAME;
        propValue = new Integer(bean.getType());
        serializeChild(propQName, null, propValue, XSD_INT_QNAME, true, null, context);
        propQName = OPCVALUE_QNAME;
        propValue = bean.getOpcvalue();
        // opcvalue follows the same choice as the timestamp: bare text when it is non-null and no
        // xsi:type is wanted, and otherwise serializeChild with xsd:string, which also receives
        // the null case.
        if (propValue != null && !context.shouldSendXSIType()) {
                context.simpleElement(propQName, null, propValue.toString());
        } else {
                serializeChild(propQName, null, propValue, XSD_STRING_QNAME, true, null, context);
        } 
    }

    private static final QName TYPE_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "type");
    private static final QName XSD_INT_QNAME =
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private static final QName OPCVALUE_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "opcvalue");
    private static final QName XSD_STRING_QNAME =
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName OPC_TIMESTAMP_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "opcTimestamp");
    private static final QName OPC_QUALITY_QNAME =
            QNameTable.createQName("http://xml.gs.ibm.com/obj", "opcQuality");
}
