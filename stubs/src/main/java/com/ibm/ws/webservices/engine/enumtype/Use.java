// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): the WSDL use of an operation.
package com.ibm.ws.webservices.engine.enumtype;

public final class Use {

	public static final Use LITERAL = new Use();

	private Use() {
	}
}
