// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): a failed web service call.
package com.ibm.ws.webservices.engine;

import java.rmi.RemoteException;

/** A call that failed: a SOAP fault (with the service's own exception, when the fault carries one) or a transport error. */
public class WebServicesFault extends RemoteException {

	private static final long serialVersionUID = 1L;

	public WebServicesFault(String message) {
		this(message, null);
	}

	public WebServicesFault(String message, Exception userException) {
		super(message, userException);
	}

	public static WebServicesFault makeFault(Exception e) {
		return e instanceof WebServicesFault ? (WebServicesFault) e : new WebServicesFault(e.toString(), e);
	}

	/** The exception the fault carries (RemoteException's detail, only ever set to an Exception here), or null. */
	public Exception getUserException() {
		return (Exception) detail;
	}
}
