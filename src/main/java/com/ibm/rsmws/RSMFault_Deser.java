/*
 * Reads fault XML into a bean by passing its Java type, XML type and field metadata to the bean
 * deserializer.
 */
package com.ibm.rsmws;

import javax.xml.namespace.QName;

 public class RSMFault_Deser extends com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer  {
  
public RSMFault_Deser(
			Class javaType, QName xmlType,
			com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
		super(javaType, xmlType, typeDesc);
	}

}
