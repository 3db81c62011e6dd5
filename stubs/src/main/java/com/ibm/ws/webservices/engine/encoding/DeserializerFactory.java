// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): a registered deserializer maker.
package com.ibm.ws.webservices.engine.encoding;

public interface DeserializerFactory extends javax.xml.rpc.encoding.DeserializerFactory {
}
