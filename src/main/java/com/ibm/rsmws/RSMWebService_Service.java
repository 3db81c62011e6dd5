/*
 * Service factory that returns the SOAP port at its default address or at a given URL, and reports
 * the default address.
 */
package com.ibm.rsmws;

public interface RSMWebService_Service extends javax.xml.rpc.Service {
    public com.ibm.rsmws.RSMWebService_PortType getRSMWebServiceSOAP() throws javax.xml.rpc.ServiceException;
    public String getRSMWebServiceSOAPAddress();

    public com.ibm.rsmws.RSMWebService_PortType getRSMWebServiceSOAP(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
