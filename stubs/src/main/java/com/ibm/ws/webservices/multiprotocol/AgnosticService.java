// Stands in for WebSphere's multiprotocol web services client (com.ibm.ws.webservices.multiprotocol).
package com.ibm.ws.webservices.multiprotocol;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

/** The base of generated locators: makes a port's generated SOAP stub for an address. */
public class AgnosticService extends com.ibm.ws.webservices.engine.client.Service {

	protected ServiceContext context;

	public AgnosticService(QName serviceName) {
		this(new ServiceContext());
	}

	public AgnosticService(ServiceContext context) {
		this.context = context;
	}

	protected Remote getStub(String portName, String bindingNamespace, Class serviceEndpointInterface,
			String stubClassName, String address) throws ServiceException {
		try {
			Class stub = Class.forName(stubClassName, true, serviceEndpointInterface.getClassLoader());
			return (Remote) stub.getConstructor(URL.class, javax.xml.rpc.Service.class).newInstance(new URL(address), this);
		} catch (InvocationTargetException e) {
			throw new ServiceException(e.getCause());
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	/** Dynamic calls are not supported: the generated stub makes the calls. */
	public Call createCall(QName portName, String operationName, String bindingNamespace) throws ServiceException {
		throw unsupported();
	}
}
