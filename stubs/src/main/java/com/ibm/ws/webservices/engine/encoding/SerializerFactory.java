// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): a registered serializer maker.
package com.ibm.ws.webservices.engine.encoding;

public interface SerializerFactory extends javax.xml.rpc.encoding.SerializerFactory {
}
