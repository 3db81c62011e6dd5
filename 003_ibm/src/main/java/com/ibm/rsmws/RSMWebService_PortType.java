package com.ibm.rsmws;

public interface RSMWebService_PortType extends java.rmi.Remote {
    public String query(String SQLStatement) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault;
    public String insert(String SQLStatement) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault;
    public String delete(String SQLStatement) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault;
    public String update(String SQLStatement) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault;
    public String retrieveHistorical(String requestTables) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault;
    public String retrieveCurrentData(String requestTables) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault;
}
