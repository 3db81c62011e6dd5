/*
 * Describes the SOAP operations of the RSMWebService port to the web services engine through the
 * ServiceInformation interface. A static initializer fills two class-wide tables once, when the
 * class is loaded. The first, operationDescriptions, is keyed by port name and then by operation
 * name. The second, typeMappings, maps a schema QName to a Java class. Each private builder
 * returns one OperationDesc carrying the request parameter, the return value, the fault and the
 * WSDL names the engine uses to match messages. The public getters only read these tables, so
 * every instance shares the same descriptors and no call order is needed once the class has
 * loaded.
 */
package com.ibm.rsmws;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Holds no instance state; all four interface methods read the static maps, so any number of
 * instances see identical data.
 */
public class RSMWebService_ServiceInformation implements ServiceInformation
{

    
    /**
     * Port name to a map of operation name to a List of OperationDesc. After initialisation it
     * holds one port, RSMWebServiceSOAP, with eight operations, and each list holds exactly one
     * descriptor.
     */
    private static Map operationDescriptions;
    /**
     * Schema QName to Java class, read by getJavaType; the only entry is for the RSMFault fault
     * type.
     */
    private static Map typeMappings;
    
    /**
     * Runs at class initialisation, before any getter can be called, so neither map is ever null
     * when read. The two init calls do not depend on each other.
     */
    static 
    {
        initOperationDescriptions();
        initTypeMappings();
    }
    /**
     * Builds the nested operation table: one port map holding a single-element list per operation
     * name, then publishes it under the port name. The List value is what the two-argument
     * getOperationDescriptions returns.
     */
    private static void initOperationDescriptions()
    {
        operationDescriptions = new HashMap();
        // _portMap is shared by all eight operations, while _operationList is replaced by a fresh
        // list for each one.
        Map _portMap = new HashMap();
        List _operationList = null;
        //Set up for operation delete
        _operationList = new ArrayList();
        // The list goes into the map before it is filled; the map holds the reference, so the add
        // on the next line still shows up in the table.
        _portMap.put("delete", _operationList);
        _operationList.add(_delete0Op());
        
        //Set up for operation insert
        _operationList = new ArrayList();
        _portMap.put("insert", _operationList);
        _operationList.add(_insert1Op());
        
        //Set up for operation query
        _operationList = new ArrayList();
        _portMap.put("query", _operationList);
        _operationList.add(_query2Op());
        
        //Set up for operation retrieveCurrentData
        _operationList = new ArrayList();
        _portMap.put("retrieveCurrentData", _operationList);
        _operationList.add(_retrieveCurrentData3Op());
        
        //Set up for operation retrieveHistorical
        _operationList = new ArrayList();
        _portMap.put("retrieveHistorical", _operationList);
        _operationList.add(_retrieveHistorical4Op());
        
        //Set up for operation update
        _operationList = new ArrayList();
        _portMap.put("update", _operationList);
        _operationList.add(_update5Op());
        
        //Set up for operation retrieveHistoricalByRange
        _operationList = new ArrayList();
        _portMap.put("retrieveHistoricalByRange", _operationList);
        _operationList.add(_retrieveHistoricalByRange6Op());
        
        //Set up for operation getMeasurements
        _operationList = new ArrayList();
        _portMap.put("getMeasurements", _operationList);
        _operationList.add(_getMeasurements7Op());
        
        // RSMWebServiceSOAP is the only key, so both getters return null for any other port name.
        operationDescriptions.put("RSMWebServiceSOAP", _portMap);
        // The unmodifiable wrapper covers only the outer level. The nested port map and its lists
        // are the same HashMap and ArrayList objects built above, and the getters hand them out
        // directly.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }
    
    
    /**
     * Describes delete: one xsd:string request element in, an xsd:string response element back,
     * and RSMFault as the only declared fault. The other builders follow the same steps and differ
     * only in names and types.
     */
    private static OperationDesc _delete0Op()
    {
        OperationDesc oper = null;
        ParameterDesc param = null;
        ParameterDesc[] parameters = null;
        ParameterDesc returnParam = null;
        FaultDesc[] faults = null;
        // A single-element array, because the wrapped operation takes one part. The byte argument
        // is 1 here and 2 on the return descriptor. The trailing booleans match the return
        // descriptor's except the fifth, which is false here and true there.
        parameters = new ParameterDesc[] {  new ParameterDesc(QNameTable.createQName("", "deleteRequest"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false)  };
        
        // partQNameString repeats the parameter's type QName in {namespace}localPart form; for
        // delete that is xsd:string.
        parameters[0].setOption("partName", "string");
        parameters[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        
        // The return descriptor mirrors the request but uses the response element name, and its
        // options below repeat the same xsd:string type.
        returnParam = new ParameterDesc(QNameTable.createQName("", "deleteResponse"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, true, false, false, false, true, false);
        
        returnParam.setOption("partName", "string");
        returnParam.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        
        // Ties the RSMFault fault QName and the delete_faultMsg message to the RSMFault Java
        // class. initTypeMappings maps that same QName, so getJavaType resolves it to the same
        // class.
        faults = new FaultDesc[] {     new FaultDesc( QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "delete_faultMsg"), "com.ibm.rsmws.RSMFault", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "delete_fault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault") )};
        
        // The operation name here and the key used for it in initOperationDescriptions are
        // separate strings; they agree for every operation.
        oper = new OperationDesc("delete", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "delete"), parameters, returnParam, faults, null);
        
        // The input and output message QNames are the WSDL message names deleteRequest and
        // deleteResponse, in the target namespace set on the next line.
        oper.setOption("inputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "deleteRequest"));
        oper.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        oper.setOption("buildNum", "cf10631.06");
        oper.setOption("ServiceQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "deleteResponse"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        // WRAPPED style: the operation element wraps the single part, matching the one-element
        // parameter array above.
        oper.setStyle(Style.WRAPPED);
        
        return oper;
    }
    /**
     * Same shape as _delete0Op but with insert names: a string in, a string out, and its own
     * insert_faultMsg and insert_fault names.
     */
    private static OperationDesc _insert1Op()
    {
        OperationDesc oper = null;
        ParameterDesc param = null;
        ParameterDesc[] parameters = null;
        ParameterDesc returnParam = null;
        FaultDesc[] faults = null;
        parameters = new ParameterDesc[] {  new ParameterDesc(QNameTable.createQName("", "insertRequest"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false)  };
        
        parameters[0].setOption("partName", "string");
        parameters[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        
        returnParam = new ParameterDesc(QNameTable.createQName("", "insertResponse"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, true, false, false, false, true, false);
        
        returnParam.setOption("partName", "string");
        returnParam.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        
        faults = new FaultDesc[] {     new FaultDesc( QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insert_faultMsg"), "com.ibm.rsmws.RSMFault", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insert_fault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault") )};
        
        oper = new OperationDesc("insert", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insert"), parameters, returnParam, faults, null);
        
        oper.setOption("inputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insertRequest"));
        oper.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        oper.setOption("buildNum", "cf10631.06");
        oper.setOption("ServiceQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insertResponse"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setStyle(Style.WRAPPED);
        
        return oper;
    }
    /**
     * Takes an xsd:string but returns an XmlQueryResponse object, whose schema type lives in the
     * obj namespace rather than in XML Schema.
     */
    private static OperationDesc _query2Op()
    {
        OperationDesc oper = null;
        ParameterDesc param = null;
        ParameterDesc[] parameters = null;
        ParameterDesc returnParam = null;
        FaultDesc[] faults = null;
        parameters = new ParameterDesc[] {  new ParameterDesc(QNameTable.createQName("", "queryrequest"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false)  };
        
        parameters[0].setOption("partName", "string");
        parameters[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        
        // Both the Java class and the part options change to XmlQueryResponse, so the two options
        // on the following lines must name this same type QName.
        returnParam = new ParameterDesc(QNameTable.createQName("", "queryResponse"), (byte) 2, QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlQueryResponse"), com.ibm.gs.xml.XmlQueryResponse.class, true, false, false, false, true, false);
        
        returnParam.setOption("partName", "XmlQueryResponse");
        returnParam.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlQueryResponse");
        
        faults = new FaultDesc[] {     new FaultDesc( QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "query_faultMsg"), "com.ibm.rsmws.RSMFault", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "query_fault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault") )};
        
        oper = new OperationDesc("query", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "query"), parameters, returnParam, faults, null);
        
        oper.setOption("inputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "queryRequest"));
        oper.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        oper.setOption("buildNum", "cf10631.06");
        oper.setOption("ServiceQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "queryResponse"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setStyle(Style.WRAPPED);
        
        return oper;
    }
    /**
     * Typed in both directions: an XmlRetrieveCurrentDataRequest goes in and an
     * XmlRetrieveCurrentDataResponse comes out, both in the obj namespace.
     */
    private static OperationDesc _retrieveCurrentData3Op()
    {
        OperationDesc oper = null;
        ParameterDesc param = null;
        ParameterDesc[] parameters = null;
        ParameterDesc returnParam = null;
        FaultDesc[] faults = null;
        // The Java class, the type QName and the partQNameString option must all name the same
        // schema type for the request element to bind to this class.
        parameters = new ParameterDesc[] {  new ParameterDesc(QNameTable.createQName("", "retrieveCurrentDataRequest"), (byte) 1, QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveCurrentDataRequest"), com.ibm.gs.xml.XmlRetrieveCurrentDataRequest.class, false, false, false, false, true, false)  };
        
        parameters[0].setOption("partName", "XmlRetrieveCurrentDataRequest");
        parameters[0].setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveCurrentDataRequest");
        
        returnParam = new ParameterDesc(QNameTable.createQName("", "retrieveCurrentDataResponse"), (byte) 2, QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveCurrentDataResponse"), com.ibm.gs.xml.XmlRetrieveCurrentDataResponse.class, true, false, false, false, true, false);
        
        returnParam.setOption("partName", "XmlRetrieveCurrentDataResponse");
        returnParam.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveCurrentDataResponse");
        
        // The fault message and element names are retrieve_faultMsg and retrieve_fault, shared
        // with both historical operations rather than named per operation.
        faults = new FaultDesc[] {     new FaultDesc( QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_faultMsg"), "com.ibm.rsmws.RSMFault", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_fault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault") )};
        
        oper = new OperationDesc("retrieveCurrentData", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveCurrentData"), parameters, returnParam, faults, null);
        
        oper.setOption("inputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveCurrentDataRequest"));
        oper.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        oper.setOption("buildNum", "cf10631.06");
        oper.setOption("ServiceQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveCurrentDataResponse"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setStyle(Style.WRAPPED);
        
        return oper;
    }
    /**
     * Same layout as _retrieveCurrentData3Op, using the historical request and response types and
     * the shared retrieve fault names.
     */
    private static OperationDesc _retrieveHistorical4Op()
    {
        OperationDesc oper = null;
        ParameterDesc param = null;
        ParameterDesc[] parameters = null;
        ParameterDesc returnParam = null;
        FaultDesc[] faults = null;
        parameters = new ParameterDesc[] {  new ParameterDesc(QNameTable.createQName("", "retrieveHistoricalRequest"), (byte) 1, QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalRequest"), com.ibm.gs.xml.XmlRetrieveHistoricalRequest.class, false, false, false, false, true, false)  };
        
        parameters[0].setOption("partName", "XmlRetrieveHistoricalRequest");
        parameters[0].setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveHistoricalRequest");
        
        returnParam = new ParameterDesc(QNameTable.createQName("", "retrieveHistoricalResponse"), (byte) 2, QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalResponse"), com.ibm.gs.xml.XmlRetrieveHistoricalResponse.class, true, false, false, false, true, false);
        
        returnParam.setOption("partName", "XmlRetrieveHistoricalResponse");
        returnParam.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveHistoricalResponse");
        
        faults = new FaultDesc[] {     new FaultDesc( QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_faultMsg"), "com.ibm.rsmws.RSMFault", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_fault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault") )};
        
        oper = new OperationDesc("retrieveHistorical", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistorical"), parameters, returnParam, faults, null);
        
        oper.setOption("inputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalRequest"));
        oper.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        oper.setOption("buildNum", "cf10631.06");
        oper.setOption("ServiceQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalResponse"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setStyle(Style.WRAPPED);
        
        return oper;
    }
    /**
     * Matches delete and insert: a string in, a string out, and its own update_faultMsg and
     * update_fault names.
     */
    private static OperationDesc _update5Op()
    {
        OperationDesc oper = null;
        ParameterDesc param = null;
        ParameterDesc[] parameters = null;
        ParameterDesc returnParam = null;
        FaultDesc[] faults = null;
        parameters = new ParameterDesc[] {  new ParameterDesc(QNameTable.createQName("", "updateRequest"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false)  };
        
        parameters[0].setOption("partName", "string");
        parameters[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        
        returnParam = new ParameterDesc(QNameTable.createQName("", "updateResponse"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, true, false, false, false, true, false);
        
        returnParam.setOption("partName", "string");
        returnParam.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        
        faults = new FaultDesc[] {     new FaultDesc( QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "update_faultMsg"), "com.ibm.rsmws.RSMFault", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "update_fault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault") )};
        
        oper = new OperationDesc("update", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "update"), parameters, returnParam, faults, null);
        
        oper.setOption("inputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "updateRequest"));
        oper.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        oper.setOption("buildNum", "cf10631.06");
        oper.setOption("ServiceQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "updateResponse"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setStyle(Style.WRAPPED);
        
        return oper;
    }
    /**
     * Takes its own XmlRetrieveHistoricalByRangeRequest but returns the same
     * XmlRetrieveHistoricalResponse type as retrieveHistorical. Only the response element name,
     * retrieveHistoricalByRangeResponse, differs.
     */
    private static OperationDesc _retrieveHistoricalByRange6Op()
    {
        OperationDesc oper = null;
        ParameterDesc param = null;
        ParameterDesc[] parameters = null;
        ParameterDesc returnParam = null;
        FaultDesc[] faults = null;
        parameters = new ParameterDesc[] {  new ParameterDesc(QNameTable.createQName("", "retrieveHistoricalByRangeRequest"), (byte) 1, QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalByRangeRequest"), com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest.class, false, false, false, false, true, false)  };
        
        parameters[0].setOption("partName", "XmlRetrieveHistoricalByRangeRequest");
        parameters[0].setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveHistoricalByRangeRequest");
        
        returnParam = new ParameterDesc(QNameTable.createQName("", "retrieveHistoricalByRangeResponse"), (byte) 2, QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalResponse"), com.ibm.gs.xml.XmlRetrieveHistoricalResponse.class, true, false, false, false, true, false);
        
        returnParam.setOption("partName", "XmlRetrieveHistoricalResponse");
        returnParam.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveHistoricalResponse");
        
        faults = new FaultDesc[] {     new FaultDesc( QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_faultMsg"), "com.ibm.rsmws.RSMFault", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_fault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault") )};
        
        oper = new OperationDesc("retrieveHistoricalByRange", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRange"), parameters, returnParam, faults, null);
        
        oper.setOption("inputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRangeRequest"));
        oper.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        oper.setOption("buildNum", "cf10631.06");
        oper.setOption("ServiceQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRangeResponse"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setStyle(Style.WRAPPED);
        
        return oper;
    }
    /**
     * The only builder with an array return: an xsd:string goes in and an XmlMeasurement array
     * comes out.
     */
    private static OperationDesc _getMeasurements7Op()
    {
        OperationDesc oper = null;
        ParameterDesc param = null;
        ParameterDesc[] parameters = null;
        ParameterDesc returnParam = null;
        FaultDesc[] faults = null;
        parameters = new ParameterDesc[] {  new ParameterDesc(QNameTable.createQName("", "getMeasurementsRequest"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false)  };
        
        parameters[0].setOption("partName", "string");
        parameters[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        
        // The Java type is XmlMeasurement[], while the schema type QName and partName give the
        // element type XmlMeasurement. The type QName alone therefore does not show that the value
        // is an array.
        returnParam = new ParameterDesc(QNameTable.createQName("", "getMeasurementsResponse"), (byte) 2, QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlMeasurement"), com.ibm.gs.xml.XmlMeasurement[].class, true, false, false, false, true, false);
        
        returnParam.setOption("partName", "XmlMeasurement");
        returnParam.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlMeasurement");
        
        faults = new FaultDesc[] {     new FaultDesc( QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements_faultMsg"), "com.ibm.rsmws.RSMFault", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements_fault"), QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault") )};
        
        oper = new OperationDesc("getMeasurements", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements"), parameters, returnParam, faults, null);
        
        oper.setOption("inputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurementsRequest"));
        oper.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        oper.setOption("buildNum", "cf10631.06");
        oper.setOption("ServiceQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurementsResponse"));
        oper.setOption("portTypeQName", QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        oper.setStyle(Style.WRAPPED);
        
        return oper;
    }
    /**
     * Only RSMFault is registered here; the request and response classes are named in the
     * ParameterDesc objects instead.
     */
    private static void initTypeMappings()
    {
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.rsmws.RSMFault.class);
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }
    /**
     * Returns the shared unmodifiable map itself, so calling put or remove on it throws
     * UnsupportedOperationException.
     */
    public Map getTypeMappings()
    {
        return typeMappings;
    }
    /**
     * Returns null for any QName other than the RSMFault QName, for example an xsd:string QName.
     */
    public Class getJavaType(QName typeQName)
    {
    return (Class) typeMappings.get(typeQName);
    }
    /**
     * Returns the operation-name map for the port, or null when the port is not RSMWebServiceSOAP.
     */
    public Map getOperationDescriptions(String portName)
    {
        return (Map) operationDescriptions.get(portName);
    }
    /**
     * Two-level lookup, port first and then operation. For RSMWebServiceSOAP and query it returns
     * a one-element list holding the query descriptor. An unknown port and an unknown operation
     * both give null, so a null result does not tell which lookup failed.
     */
    public List getOperationDescriptions(String portName, String operationName)
    {
    Map _portMap = (Map) operationDescriptions.get(portName);
    // Guards the second get, which would throw NullPointerException on an unknown port.
    if(_portMap != null)
    {
    return (List) _portMap.get(operationName);
    }
    return null;
    }
}
