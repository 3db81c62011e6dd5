// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): the client's service object.
package com.ibm.ws.webservices.engine.client;

import java.net.URL;
import java.rmi.Remote;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

/** Gives generated stubs their engine and connection; dynamic calls and WSDL lookups are not supported. */
public class Service implements javax.xml.rpc.Service {

	/** The engine a stub's calls go through: calls are made by the stub itself, so this is the service. */
	public Object getEngine() {
		return this;
	}

	/** The connection to an endpoint: its address, posted to at each call. */
	public URL getConnection(URL endpoint) {
		return endpoint;
	}

	public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
		throw unsupported();
	}

	public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
		throw unsupported();
	}

	public Call[] getCalls(QName portName) throws ServiceException {
		throw unsupported();
	}

	public Call createCall(QName portName) throws ServiceException {
		throw unsupported();
	}

	public Call createCall(QName portName, QName operationName) throws ServiceException {
		throw unsupported();
	}

	public Call createCall(QName portName, String operationName) throws ServiceException {
		throw unsupported();
	}

	public Call createCall() throws ServiceException {
		throw unsupported();
	}

	public QName getServiceName() {
		return null;
	}

	public Iterator getPorts() throws ServiceException {
		throw unsupported();
	}

	public URL getWSDLDocumentLocation() {
		return null;
	}

	public TypeMappingRegistry getTypeMappingRegistry() {
		return null;
	}

	public HandlerRegistry getHandlerRegistry() {
		return null;
	}

	protected static ServiceException unsupported() {
		return new ServiceException("Not supported by this stand-in: use the generated stub");
	}
}
