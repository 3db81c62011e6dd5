/*
 * Wraps the service port so callers can invoke its operations without locating it themselves. The
 * port is found lazily, first by a JNDI lookup of the service when enabled, otherwise through a
 * newly built service locator. A stored endpoint is then pushed onto the port stub. Each operation
 * initializes the port if it is null and then forwards the call. useJNDI discards the port, so the
 * next call repeats the lookup.
 */
package com.ibm.rsmws;

public class RSMWebService_PortTypeProxy implements RSMWebService_PortType {
  /**
   * True by default, so the first lookup tries JNDI before the locator.
   */
  private boolean _useJNDI = true;
  /**
   * Null until the caller sets it or initialization copies the stub's own address into it.
   */
  private String _endpoint = null;
  /**
   * Null means not yet initialized, and every operation checks it before delegating.
   */
  private RSMWebService_PortType __rSMWebService_PortType = null;
  
  public RSMWebService_PortTypeProxy() {
    _initRSMWebService_PortTypeProxy();
  }
  
  private void _initRSMWebService_PortTypeProxy() {
    if (_useJNDI) {
      try {
        javax.naming.InitialContext ctx = new javax.naming.InitialContext();
        // Naming and service failures are swallowed and leave the port null, so the locator
        // fallback below runs instead.
        com.ibm.rsmws.RSMWebService_Service service = (com.ibm.rsmws.RSMWebService_Service) ctx.lookup("java:comp/env/service/RSMWebService");
        __rSMWebService_PortType = service.getRSMWebServiceSOAP();
      }
      catch (javax.naming.NamingException e) {
      }
      catch (javax.xml.rpc.ServiceException e) {
      }
    }
    // Reached when JNDI is off or failed. A locator failure is rethrown as an unchecked JAX-RPC
    // exception, so even the constructor can throw.
    if (__rSMWebService_PortType == null) {
      try {
        com.ibm.rsmws.RSMWebService_Service service = new com.ibm.rsmws.RSMWebService_ServiceLocator();
        __rSMWebService_PortType = service.getRSMWebServiceSOAP();
      }
      catch (javax.xml.rpc.ServiceException e) {
        throw new javax.xml.rpc.JAXRPCException(e);
      }
    }
    if (__rSMWebService_PortType != null) {
      // A caller-set endpoint overrides the stub's address. Otherwise the stub's default address
      // is recorded so getEndpoint can report it. Either branch requires the port to implement
      // Stub.
      if (_endpoint != null)
        ((javax.xml.rpc.Stub)__rSMWebService_PortType)._setProperty("javax.xml.rpc.service.endpoint.address",_endpoint);
      else
        _endpoint = (String)((javax.xml.rpc.Stub)__rSMWebService_PortType)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
    
  }
  
  public void useJNDI(boolean yesno) {
    _useJNDI = yesno;
    // Dropping the port forces the next call to initialize again under the new setting and to
    // reapply any stored endpoint.
    __rSMWebService_PortType = null;
    
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // With no port yet, the address is only stored and gets applied when the port is next
    // initialized.
    if (__rSMWebService_PortType != null)
      ((javax.xml.rpc.Stub)__rSMWebService_PortType)._setProperty("javax.xml.rpc.service.endpoint.address",_endpoint);
    
  }
  
  public RSMWebService_PortType getRSMWebService_PortType() {
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType;
  }
  
  /**
   * Like every operation below, this initializes the port if needed and then returns or throws
   * whatever the port does with the argument.
   */
  public com.ibm.gs.xml.XmlQueryResponse query(String queryrequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault{
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType.query(queryrequest);
  }
  
  public String insert(String insertRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault{
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType.insert(insertRequest);
  }
  
  public String delete(String deleteRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault{
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType.delete(deleteRequest);
  }
  
  public String update(String updateRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault{
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType.update(updateRequest);
  }
  
  public com.ibm.gs.xml.XmlRetrieveHistoricalResponse retrieveHistorical(com.ibm.gs.xml.XmlRetrieveHistoricalRequest retrieveHistoricalRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault{
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType.retrieveHistorical(retrieveHistoricalRequest);
  }
  
  public com.ibm.gs.xml.XmlRetrieveCurrentDataResponse retrieveCurrentData(com.ibm.gs.xml.XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault{
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType.retrieveCurrentData(retrieveCurrentDataRequest);
  }
  
  public com.ibm.gs.xml.XmlRetrieveHistoricalResponse retrieveHistoricalByRange(com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest retrieveHistoricalByRangeRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault{
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType.retrieveHistoricalByRange(retrieveHistoricalByRangeRequest);
  }
  
  public com.ibm.gs.xml.XmlMeasurement[] getMeasurements(String path) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault{
    if (__rSMWebService_PortType == null)
      _initRSMWebService_PortTypeProxy();
    return __rSMWebService_PortType.getMeasurements(path);
  }
  
  
}
