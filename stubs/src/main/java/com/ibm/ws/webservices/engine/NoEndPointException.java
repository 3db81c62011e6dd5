// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): a stub without an address.
package com.ibm.ws.webservices.engine;

public class NoEndPointException extends WebServicesFault {

	private static final long serialVersionUID = 1L;

	public NoEndPointException() {
		super("No endpoint address");
	}
}
