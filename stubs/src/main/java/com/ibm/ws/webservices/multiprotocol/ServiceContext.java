// Stands in for WebSphere's multiprotocol web services client (com.ibm.ws.webservices.multiprotocol).
package com.ibm.ws.webservices.multiprotocol;

import java.util.Map;

/** A locator's settings from server configuration; outside the server there are none. */
public class ServiceContext {

	public void setLocatorName(String locatorName) {
	}

	/** Endpoint addresses set by server configuration, per port: none (null). */
	public Map getOverriddingEndpointURIs() {
		return null;
	}
}
