// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): an operation's fault.
package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

/** A fault: the detail element's name, the exception class, the detail's XML type. */
public class FaultDesc {

	private final QName qName;
	private final String className;
	private final QName xmlType;

	public FaultDesc(QName qName, QName messageQName, String className, QName partQName, QName xmlType) {
		this.qName = qName;
		this.className = className;
		this.xmlType = xmlType;
	}

	public QName getQName() {
		return qName;
	}

	public String getClassName() {
		return className;
	}

	public QName getXmlType() {
		return xmlType;
	}
}
