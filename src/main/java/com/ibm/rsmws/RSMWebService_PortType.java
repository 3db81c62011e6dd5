/*
 * Declares a remote service contract: four operations taking a single string and four exchanging
 * the imported XML request and response types, each able to throw RemoteException or RSMFault.
 */
package com.ibm.rsmws;

import com.ibm.gs.xml.XmlMeasurement;
import com.ibm.gs.xml.XmlQueryResponse;
import com.ibm.gs.xml.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalResponse;

/**
 * Extending java.rmi.Remote makes these remote calls, so callers handle RemoteException separately
 * from RSMFault.
 */
public interface RSMWebService_PortType extends java.rmi.Remote {
    public XmlQueryResponse query(String in0) throws java.rmi.RemoteException, RSMFault;
    public String insert(String in0) throws java.rmi.RemoteException, RSMFault;
    public String delete(String in0) throws java.rmi.RemoteException, RSMFault;
    public String update(String in0) throws java.rmi.RemoteException, RSMFault;
    public XmlRetrieveHistoricalResponse retrieveHistorical(XmlRetrieveHistoricalRequest in0) throws java.rmi.RemoteException, RSMFault;
    public XmlRetrieveCurrentDataResponse retrieveCurrentData(XmlRetrieveCurrentDataRequest in0) throws java.rmi.RemoteException, RSMFault;
    /**
     * Returns the same response type as retrieveHistorical; only the request type differs.
     */
    public XmlRetrieveHistoricalResponse retrieveHistoricalByRange(XmlRetrieveHistoricalByRangeRequest in0) throws java.rmi.RemoteException, RSMFault;
    public XmlMeasurement[] getMeasurements(String in0) throws java.rmi.RemoteException, RSMFault;
}
