// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): an operation's part.
package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

/** An operation's parameter (mode 1, in) or return value (mode 2, out): its element name, XML type and Java type. */
public class ParameterDesc {

	private final QName qName;
	private final QName typeQName;
	private final Class javaType;

	public ParameterDesc(QName qName, byte mode, QName typeQName, Class javaType, boolean inHeader,
			boolean outHeader, boolean isReturn, boolean omittable, boolean nillable, boolean array) {
		this.qName = qName;
		this.typeQName = typeQName;
		this.javaType = javaType;
	}

	public QName getQName() {
		return qName;
	}

	public QName getTypeQName() {
		return typeQName;
	}

	public Class getJavaType() {
		return javaType;
	}

	/** WSDL part names are not used. */
	public void setOption(String name, Object value) {
	}
}
