package com.ibm.gs.xml;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Fills an XmlMultipleHistoricalData from instanceURI, property and the repeated historicalData
 * elements.
 */
public class XmlMultipleHistoricalData_Deser extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer {
    /**
     * Constructor
     */
    public XmlMultipleHistoricalData_Deser(
           Class javaType, QName xmlType, 
           com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create the bean.
     */
    public void createValue() {
        value = new XmlMultipleHistoricalData();
    }

    /**
     * Try to set the element as a String.
     * If it was set then return true.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        
        // QNames compare by reference; the text is stored unchanged.
        if(qName == INSTANCE_URI) {
            ((XmlMultipleHistoricalData) value).setInstanceURI(strValue);
            return true;
        }
        
        
        if(qName == PROPERTY) {
            ((XmlMultipleHistoricalData) value).setProperty(strValue);
            return true;
        }
        
        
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
        
        // historicalData arrives as a List because it may repeat. It is copied into a fresh array,
        // and an empty list gives an empty array. Elements that are not XmlHistoricalData make
        // toArray throw ArrayStoreException.
        if (qName == HISTORICAL_DATA) {
            XmlHistoricalData[] array = new XmlHistoricalData[listValue.size()];
            listValue.toArray(array);
            ((XmlMultipleHistoricalData) value).setHistoricalData(array);
            return true;
        }
        
        // Other names return false so they can be handled elsewhere.
        return false;
    }

    // Static QNames used for deserialization.
    private static final QName HISTORICAL_DATA = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "historicalData");
    private static final QName INSTANCE_URI = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "instanceURI");
    private static final QName PROPERTY = 
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "property");
}
