// Stands in for WebSphere's multiprotocol web services client (com.ibm.ws.webservices.multiprotocol).
package com.ibm.ws.webservices.multiprotocol;

/** Marks a generated service locator. */
public interface GeneratedService {
}
