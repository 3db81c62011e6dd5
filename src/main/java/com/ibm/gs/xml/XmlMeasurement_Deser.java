package com.ibm.gs.xml;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Fills an XmlMeasurement from four text elements: name, description, alias and mrid.
 */
public class XmlMeasurement_Deser extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer {
    /**
     * Constructor
     */
    public XmlMeasurement_Deser(
           Class javaType, QName xmlType, 
           com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create the bean.
     */
    public void createValue() {
        value = new XmlMeasurement();
    }

    /**
     * Try to set the element as a String.
     * If it was set then return true.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        
        // Each check compares QNames by reference, so the incoming name must be the instance from
        // QNameTable.createQName. Text is stored as is, with no trimming or conversion.
        if(qName == NAME) {
            ((XmlMeasurement) value).setName(strValue);
            return true;
        }
        
        
        if(qName == DESCRIPTION) {
            ((XmlMeasurement) value).setDescription(strValue);
            return true;
        }
        
        
        if(qName == ALIAS) {
            ((XmlMeasurement) value).setAlias(strValue);
            return true;
        }
        
        
        if(qName == MRID) {
            ((XmlMeasurement) value).setMrid(strValue);
            return true;
        }
        
        
        // Unknown element names are not set here and return false.
        return false;
    }

    /**
     * Try to set the attribute as a String.
     * If it was set then return true.
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        
        
        // Attributes are never mapped onto this bean.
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
    private static final QName MRID = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "mrid");
    private static final QName NAME = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "name");
    private static final QName DESCRIPTION = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "description");
    private static final QName ALIAS = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "alias");
}
