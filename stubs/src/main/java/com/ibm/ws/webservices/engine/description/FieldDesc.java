// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): a bean field's XML description.
package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

public class FieldDesc {

	private String fieldName;
	private QName xmlName;
	private QName xmlType;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public QName getXmlName() {
		return xmlName;
	}

	public void setXmlName(QName xmlName) {
		this.xmlName = xmlName;
	}

	public QName getXmlType() {
		return xmlType;
	}

	public void setXmlType(QName xmlType) {
		this.xmlType = xmlType;
	}

	/** Optional element: the engine omits nothing on this account (nulls are sent as xsi:nil when asked to). */
	public void setMinOccursIs0(boolean minOccursIs0) {
	}

	/** Repeated element: every array is written as repeated elements. */
	public void setMaxOccurs(boolean unbounded) {
	}
}
