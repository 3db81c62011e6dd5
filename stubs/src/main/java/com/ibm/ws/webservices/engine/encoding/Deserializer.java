// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): reads a value from an XML element.
package com.ibm.ws.webservices.engine.encoding;

import org.w3c.dom.Element;

public interface Deserializer extends javax.xml.rpc.encoding.Deserializer {

	/** The value the element holds; IllegalArgumentException when it cannot be read. */
	Object deserialize(Element element);
}
