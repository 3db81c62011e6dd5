// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): a field written as an element.
package com.ibm.ws.webservices.engine.description;

public class ElementDesc extends FieldDesc {
}
