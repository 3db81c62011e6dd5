// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): deserializers of bean types.
package com.ibm.ws.webservices.engine.encoding.ser;

import javax.xml.namespace.QName;

public class BeanDeserializerFactory extends BaseDeserializerFactory {

	public BeanDeserializerFactory(Class javaType, QName xmlType) {
		super(javaType, xmlType);
	}
}
