package com.ibm.gs.xml;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Fills an XmlInstance from its child elements; only details is recognised.
 */
public class XmlInstance_Deser extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer {
    /**
     * Constructor
     */
    public XmlInstance_Deser(
           Class javaType, QName xmlType, 
           com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create the bean.
     */
    public void createValue() {
        value = new XmlInstance();
    }

    /**
     * Try to set the element as a String.
     * If it was set then return true.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        
        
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
        
        // Compared by reference, so this matches only the instance handed out by
        // QNameTable.createQName.
        if (qName == DETAILS) {
            // A value that is neither a List nor an XmlDetail[] fails the cast in the other
            // branch.
            if (objValue instanceof List) {
                // A List is copied into a new array of the same size; an empty list gives an empty
                // array.
                XmlDetail[] array = new XmlDetail[((List) objValue).size()];
                ((List) objValue).toArray(array);
                ((XmlInstance) value).setDetails(array);
            } else {
                ((XmlInstance) value).setDetails((com.ibm.gs.xml.XmlDetail[]) objValue);
            }
            return true;
        }
        // Other names return false and are left to other handling.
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
    private static final QName DETAILS = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "details");
}
