// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): serializers of bean types.
package com.ibm.ws.webservices.engine.encoding.ser;

import javax.xml.namespace.QName;

public class BeanSerializerFactory extends BaseSerializerFactory {

	public BeanSerializerFactory(Class javaType, QName xmlType) {
		super(javaType, xmlType);
	}
}
