package com.ibm.gs.xml;

import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Fills an XmlOPCDataValue from four child elements, converting the two int fields from text.
 */
public class XmlOPCDataValue_Deser extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer {
    /**
     * Constructor
     */
    public XmlOPCDataValue_Deser(
           Class javaType, QName xmlType, 
           com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create the bean.
     */
    public void createValue() {
        value = new XmlOPCDataValue();
    }

    /**
     * Try to set the element as a String.
     * If it was set then return true.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        
        // QNames compare by reference. opcQuality is parsed with SimpleDeserializer.parseint
        // because the bean holds an int.
        if(qName == OPC_QUALITY) {
            ((XmlOPCDataValue) value).setOpcQuality(SimpleDeserializer.parseint(strValue));
            return true;
        }
        
        
        // The timestamp and the value are kept as the received text.
        if(qName == OPC_TIMESTAMP) {
            ((XmlOPCDataValue) value).setOpcTimestamp(strValue);
            return true;
        }
        
        
        // type is parsed the same way as opcQuality.
        if(qName == TYPE) {
            ((XmlOPCDataValue) value).setType(SimpleDeserializer.parseint(strValue));
            return true;
        }
        
        
        if(qName == OPCVALUE) {
            ((XmlOPCDataValue) value).setOpcvalue(strValue);
            return true;
        }
        
        
        // Unrecognised names return false; attributes and object values are never mapped onto this
        // bean.
        return false;
    }

    /**
     * Try to set the attribute as a String.
     * If it was set then return true.
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        
        
        return false;
    }

    /**
     * Try to set the element as an Object or List.
     * If it was set then return true.
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        
        
        return false;
    }

    /**
     * Try to set the element as a List.
     * If it was set then return true.
     */
    protected boolean tryElementSetFromList(QName qName, List listValue) {
        
        
        return false;
    }

    // Static QNames used for deserialization.
    private static final QName TYPE = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "type");
    private static final QName OPCVALUE = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "opcvalue");
    private static final QName OPC_TIMESTAMP = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "opcTimestamp");
    private static final QName OPC_QUALITY = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "opcQuality");
}
