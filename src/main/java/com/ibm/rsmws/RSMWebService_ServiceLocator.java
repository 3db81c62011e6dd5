/*
 * Client-side locator for RSMWebService. It works out the SOAP endpoint address, asks the
 * inherited getStub for a stub implementing RSMWebService_PortType, and exposes the one port
 * through the JAX-RPC getPort, getPorts and getCalls methods. The address comes from an override
 * in the service context when one is set for RSMWebServiceSOAP, and from the built-in default
 * otherwise. The WSDD port name is mutable state copied onto each stub when it is made, so the
 * setters must run before the stub is fetched.
 */
package com.ibm.rsmws;

import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.util.Iterator;

import javax.xml.rpc.Call;

public class RSMWebService_ServiceLocator extends com.ibm.ws.webservices.multiprotocol.AgnosticService implements com.ibm.ws.webservices.multiprotocol.GeneratedService, com.ibm.rsmws.RSMWebService_Service {

    /**
     * Default endpoint, used whenever the context has no override for this port.
     */
    private final String RSMWebServiceSOAP_address = "http://localhost:9081/RSMWebService/services/RSMWebServiceSOAP";
    private String RSMWebServiceSOAPPortName = "RSMWebServiceSOAP";
    /**
     * Starts equal to the port name; setRSMWebServiceSOAPWSDDPortName and setPortNamePrefix
     * replace it.
     */
    private String RSMWebServiceSOAPWSDDPortName = "RSMWebServiceSOAP";
    private java.util.Map port2NamespaceMap = null;
    private java.util.HashSet ports = null;

    /**
     * Both constructors set the locator name on the inherited context; this one builds that
     * context from the service QName.
     */
    public RSMWebService_ServiceLocator() {
        super(QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        context.setLocatorName("com.ibm.rsmws.RSMWebService_ServiceLocator");
    }

    public RSMWebService_ServiceLocator(ServiceContext serviceContext) {
        super(serviceContext);
        this.context.setLocatorName("com.ibm.rsmws.RSMWebService_ServiceLocator");
    }

    /**
     * Falls back to the default in two cases: there is no override map at all, or the map has no
     * RSMWebServiceSOAP entry.
     */
    public String getRSMWebServiceSOAPAddress() {
        if (context.getOverriddingEndpointURIs() == null) { return RSMWebServiceSOAP_address;
        }

        String overriddingEndpoint = (String)context.getOverriddingEndpointURIs().get("RSMWebServiceSOAP");
        if (overriddingEndpoint == null) overriddingEndpoint = RSMWebServiceSOAP_address;

        return overriddingEndpoint;
    }

    // The WSDD port name defaults to the port name.
    public String getRSMWebServiceSOAPWSDDPortName() {
        return RSMWebServiceSOAPWSDDPortName;
    }

    public void setRSMWebServiceSOAPWSDDPortName(String name) {
        RSMWebServiceSOAPWSDDPortName = name;
    }

    /**
     * A malformed address, such as one coming from an override, surfaces as a ServiceException
     * wrapping the MalformedURLException.
     */
    public com.ibm.rsmws.RSMWebService_PortType getRSMWebServiceSOAP() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(getRSMWebServiceSOAPAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getRSMWebServiceSOAP(endpoint);
    }

    public com.ibm.rsmws.RSMWebService_PortType getRSMWebServiceSOAP(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The stub class is passed by name, and the namespace comes from getPort2NamespaceMap,
        // which gives the SOAP binding namespace.
        com.ibm.rsmws.RSMWebService_PortType stub = (com.ibm.rsmws.RSMWebService_PortType) getStub(
            RSMWebServiceSOAPPortName,
            (String)getPort2NamespaceMap().get(RSMWebServiceSOAPPortName),
            com.ibm.rsmws.RSMWebService_PortType.class,
            "com.ibm.rsmws.RSMWebServiceSOAPStub",
            portAddress.toString() );
        // Only engine stubs receive the WSDD port name. The value current at this call is used, so
        // later setter calls do not reach stubs already made.
        if (stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) stub).setPortName(RSMWebServiceSOAPWSDDPortName);
        }
        return stub;
    }

    /**
     * Any Throwable from building the stub becomes a ServiceException. An interface not assignable
     * to RSMWebService_PortType falls through to the error below.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (com.ibm.rsmws.RSMWebService_PortType.class.isAssignableFrom(serviceEndpointInterface)) {
                return getRSMWebServiceSOAP();
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {

        // Compares only the local part and ignores the interface argument.
        if ("RSMWebServiceSOAP".equals(portName.getLocalPart())) {
            return getRSMWebServiceSOAP();
        } else
        {
            throw new javax.xml.rpc.ServiceException();
        }
    }

    /**
     * For prefix app the WSDD port name becomes app/RSMWebServiceSOAP, replacing any name set
     * earlier.
     */
    public void setPortNamePrefix(String prefix) {
        RSMWebServiceSOAPWSDDPortName = prefix + "/" + RSMWebServiceSOAPPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService");
    }

    /**
     * Built lazily under the instance lock, so concurrent first calls create a single map.
     */
    protected synchronized java.util.Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new java.util.HashMap();
            port2NamespaceMap.put("RSMWebServiceSOAP", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }
    /**
     * Turns each port-name key into a QName in the service namespace. The set is built once and
     * cached, without the lock that getPort2NamespaceMap uses.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            String ns = getServiceName().getNamespaceURI();
            Iterator i = getPort2NamespaceMap().keySet().iterator();
            while (i.hasNext()) {
                ports.add(QNameTable.createQName(ns, (String) i.next()));
            }
        }
        return ports.iterator();
    }
    public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName)
    throws javax.xml.rpc.ServiceException {

    if(portName == null) {
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    //Find the right set of calls.   Since there is only one port for this service just return it
    if (portName.getLocalPart().equals("RSMWebServiceSOAP"))
    {
    // Eight calls, one per operation, in a fixed order that differs from the order used in
    // ServiceInformation.
    Call[] _calls = new Call[8];
        _calls[0] = createCall(portName, "query", "null");
        _calls[1] = createCall(portName, "insert", "null");
        _calls[2] = createCall(portName, "delete", "null");
        _calls[3] = createCall(portName, "update", "null");
        _calls[4] = createCall(portName, "retrieveHistorical", "null");
        _calls[5] = createCall(portName, "retrieveCurrentData", "null");
        _calls[6] = createCall(portName, "retrieveHistoricalByRange", "null");
        _calls[7] = createCall(portName, "getMeasurements", "null");
    
        return _calls;
    } else
    {
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    }
}
