// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): a value read from an answer.
package com.ibm.ws.webservices.engine.xmlsoap.ext;

public class ParamValue {

	private final Object value;

	public ParamValue(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
