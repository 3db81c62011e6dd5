// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): the WSDL style of an operation.
package com.ibm.ws.webservices.engine.enumtype;

public final class Style {

	public static final Style WRAPPED = new Style();

	private Style() {
	}
}
