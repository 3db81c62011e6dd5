/*
 * Client-side SOAP proxy for an eight-operation RSM web service port. Each public method packs its
 * one argument into an array, sends it through the web services engine and unwraps the typed
 * result. The constructor binds the stub to a service, engine and endpoint connection, and
 * registers bean serializers for the payload classes before any call can run. Each operation has a
 * static operation description built once at class load and a fixed slot in the inherited
 * messageContexts array. Its synchronized helper fills that slot lazily with a configured template
 * context and gives a clone of it to a new Invoke on every call. Faults that carry an RSMFault are
 * rethrown as that checked type, other engine faults propagate, and the reply is read from the
 * first entry of the returned Vector.
 */
package com.ibm.rsmws;

/**
 * All connection state lives in inherited Stub fields (service, engine, cachedEndpoint,
 * connection, messageContexts). The only per-instance fields declared here are the eight operation
 * index ints, each fixed at 0 through 7. One instance can serve calls from several threads,
 * because the only shared mutation, filling a messageContexts slot, happens inside synchronized
 * helpers.
 */
public class RSMWebServiceSOAPStub extends com.ibm.ws.webservices.engine.client.Stub implements com.ibm.rsmws.RSMWebService_PortType {


    /**
     * Wires the stub in a fixed order: service, then engine, then type mappings, then endpoint and
     * connection, then the context cache. Later steps read fields set by earlier ones, so
     * reordering these lines can leave a field null when it is first used.
     */
    public RSMWebServiceSOAPStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        // A null service is replaced by a default engine client Service, so the casts below
        // succeed on that path. A caller-supplied javax.xml.rpc.Service that is not an engine
        // client Service makes the cast on the engine line throw ClassCastException, and no stub
        // is constructed.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
            // The engine is read from whichever service was chosen above, so this must follow the
            // service assignment. Every MessageContext template that the _get...Invoke helpers
            // build later is created against this engine.
            super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Registers the bean serializers before any MessageContext exists, so even the first call
        // of every operation can marshal and unmarshal the payload classes.
        initTypeMapping();
        // Each public operation checks this value before sending and throws NoEndPointException
        // when it is null.
        super.cachedEndpoint = endpointURL;
        // One connection is obtained for the endpoint and is shared by every Invoke this stub
        // creates, across all eight operations.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One cache slot per operation, addressed by the index fields 0 through 7. Adding an
        // operation means enlarging this array and giving it an unused index; an index of 8 or
        // more would throw ArrayIndexOutOfBoundsException on that operation's first call.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext [8];
    }

    /**
     * Registers a bean serializer factory and a bean deserializer factory for each of seven
     * classes: RSMFault and the six payload beans. Each class is bound to its XML qualified name
     * so that request parameters, responses and fault details can be converted between Java
     * objects and XML elements. The registration blocks are independent, so their order does not
     * matter.
     */
    private void initTypeMapping() {
        // sf and df are reused by every registration block below, and each block overwrites both
        // before testing them, so a null from one block never carries into the next.
        com.ibm.ws.webservices.engine.encoding.SerializerFactory sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory df = null;
        // All seven registrations go into this one mapping, fetched with the same encoding-style
        // argument that each MessageContext template later passes to setEncodingStyle.
        javax.xml.rpc.encoding.TypeMapping tm = getTypeMapping("");
        java.lang.Class cls;
        javax.xml.namespace.QName qName;
        // Every class below is mapped with the bean factories, so each payload is serialized
        // through its bean properties. A payload class that needs a custom serializer would need a
        // different factory class in its own block.
        java.lang.Class beansf = com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class;
        java.lang.Class beandf = com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class;
        // RSMFault is registered in the RSMWebService namespace. Every FaultDesc below names this
        // class and qualified name, so the fault detail can be rebuilt as an RSMFault before the
        // catch blocks rethrow it.
        cls = com.ibm.rsmws.RSMFault.class;
        qName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault");
        // createFactory joins the factory class with the Java class and its qualified name. The
        // result is cast to the engine's SerializerFactory interface, and the next line does the
        // same for the deserializer.
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beansf, cls, qName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beandf, cls, qName);
        // Registration is skipped only when both factories are null. If just one is created, the
        // pair is still registered with the other left null, so that class can be converted in one
        // direction only.
        if ((sf != null) || (df != null)) {
            tm.register(cls, qName, sf, df);
        }
        // XmlQueryResponse and all later payload classes use a second namespace, separate from the
        // service namespace used for RSMFault. This class is the return type of query.
        cls = com.ibm.gs.xml.XmlQueryResponse.class;
        qName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlQueryResponse");
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beansf, cls, qName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beandf, cls, qName);
        if ((sf != null) || (df != null)) {
            tm.register(cls, qName, sf, df);
        }
        // XmlRetrieveHistoricalRequest is the only parameter type of retrieveHistorical.
        cls = com.ibm.gs.xml.XmlRetrieveHistoricalRequest.class;
        qName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalRequest");
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beansf, cls, qName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beandf, cls, qName);
        if ((sf != null) || (df != null)) {
            tm.register(cls, qName, sf, df);
        }
        // XmlRetrieveHistoricalResponse is shared: it is the return type of both
        // retrieveHistorical and retrieveHistoricalByRange, so changing its mapping affects both
        // operations.
        cls = com.ibm.gs.xml.XmlRetrieveHistoricalResponse.class;
        qName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalResponse");
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beansf, cls, qName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beandf, cls, qName);
        if ((sf != null) || (df != null)) {
            tm.register(cls, qName, sf, df);
        }
        // XmlRetrieveCurrentDataRequest is the parameter type of retrieveCurrentData.
        cls = com.ibm.gs.xml.XmlRetrieveCurrentDataRequest.class;
        qName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveCurrentDataRequest");
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beansf, cls, qName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beandf, cls, qName);
        if ((sf != null) || (df != null)) {
            tm.register(cls, qName, sf, df);
        }
        // XmlRetrieveCurrentDataResponse is what retrieveCurrentData returns.
        cls = com.ibm.gs.xml.XmlRetrieveCurrentDataResponse.class;
        qName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveCurrentDataResponse");
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beansf, cls, qName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beandf, cls, qName);
        if ((sf != null) || (df != null)) {
            tm.register(cls, qName, sf, df);
        }
        // XmlRetrieveHistoricalByRangeRequest is the parameter type of retrieveHistoricalByRange.
        // Its response reuses the historical response type registered above.
        cls = com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest.class;
        qName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalByRangeRequest");
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beansf, cls, qName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beandf, cls, qName);
        if ((sf != null) || (df != null)) {
            tm.register(cls, qName, sf, df);
        }
        // XmlMeasurement is registered for the single element class. getMeasurements declares
        // XmlMeasurement[] as its return class under this same qualified name, so the response
        // elements are read through this single-element mapping.
        cls = com.ibm.gs.xml.XmlMeasurement.class;
        qName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlMeasurement");
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beansf, cls, qName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beandf, cls, qName);
        if ((sf != null) || (df != null)) {
            tm.register(cls, qName, sf, df);
        }
    }

    /**
     * Operation metadata for query is static and final, built once in the static block that
     * follows and shared by every stub instance. Each instance's cached MessageContext points to
     * this same object.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _queryOperation0;
    /**
     * Slot 0 of messageContexts holds the query template. The value must stay unique among the
     * eight index fields, or two operations would share and overwrite one template.
     */
    private int _queryIndex0 = 0;
    static {
        // query takes one String parameter whose element local name is queryrequest, in the empty
        // namespace and typed as an XML Schema string. The element name is used exactly as written
        // here.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _queryParameters0 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "queryrequest"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false),
        };
        // These two options record the message part name and its qualified type as a string. Every
        // string-typed parameter and return in this class sets the same pair.
        _queryParameters0[0].setOption("partName", "string");
        _queryParameters0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // The return element queryResponse is typed XmlQueryResponse in the payload namespace.
        // That type must match the class registered in initTypeMapping, or the response cannot be
        // turned back into a bean.
        com.ibm.ws.webservices.engine.description.ParameterDesc _queryReturnDesc0 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "queryResponse"), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlQueryResponse"), com.ibm.gs.xml.XmlQueryResponse.class, true, false, false, false, true, false );
        _queryReturnDesc0.setOption("partName", "XmlQueryResponse");
        _queryReturnDesc0.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlQueryResponse");
        // One fault description links the RSMFault qualified name, the query-specific fault
        // message and part names, and the Java class name com.ibm.rsmws.RSMFault. A fault of this
        // shape can then surface as a user exception on the WebServicesFault.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _queryFaultDescs0 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "query_faultMsg"), "com.ibm.rsmws.RSMFault", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "query_fault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault")),
        };
        // Ties the operation name, its qualified name, the parameter, return and fault
        // descriptions, and the SOAPAction URI together. The same action URI is set again on the
        // MessageContext in _getqueryInvoke0.
        _queryOperation0 = new com.ibm.ws.webservices.engine.description.OperationDesc("query", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "query"), _queryParameters0, _queryReturnDesc0, _queryFaultDescs0, "http://rsmws.ibm.com/RSMWebService/query");
        // The input and output message names follow the operation name with Request and Response
        // appended. The service and port type qualified names are the same on every operation in
        // this class.
        _queryOperation0.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "queryRequest"));
        _queryOperation0.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        _queryOperation0.setOption("buildNum", "cf10631.06");
        _queryOperation0.setOption("ServiceQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _queryOperation0.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "queryResponse"));
        _queryOperation0.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        // Literal use with wrapped style: the one parameter travels inside a single body element
        // named by the operation's qualified name. No encoding-style type information is added,
        // which matches the type-attribute property set on the context.
        _queryOperation0.setUse(com.ibm.ws.webservices.engine.enumtype.Use.LITERAL);
        _queryOperation0.setStyle(com.ibm.ws.webservices.engine.enumtype.Style.WRAPPED);
    }

    /**
     * Lazily builds the query template context and returns a new Invoke for one call. Being
     * synchronized on the stub makes the null check and the slot assignment atomic, so concurrent
     * first calls create only one cached template. Only the clone is handed out; the network call
     * itself runs outside this lock.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getqueryInvoke0(java.lang.Object[] args) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_queryIndex0];
        // True only on the first query call for this stub. Later calls skip straight to cloning
        // the cached template.
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_queryOperation0);
            // The SOAPAction header is switched on and given query's action URI, the same URI
            // stored in _queryOperation0.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("http://rsmws.ibm.com/RSMWebService/query");
            // Uses the same encoding-style value that initTypeMapping passed to getTypeMapping.
            mc.setEncodingStyle("");
        
            // Both properties are stored on the template, so every clone made for a later query
            // call carries them as well.
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);	
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            // The inherited priming step runs after the operation-specific settings and before
            // caching, so whatever it adds becomes part of every later clone.
            super.primeMessageContext(mc);									
            // Caching makes the setup above a one-time cost per stub instance for this operation.
            super.messageContexts[_queryIndex0] = mc;
        }
        com.ibm.ws.webservices.engine.MessageContext newMc;
        try {
            // Each Invoke gets its own clone object, never the cached template itself, so per-call
            // changes to the context are made on a separate object from the one kept in slot 0.
            newMc = (com.ibm.ws.webservices.engine.MessageContext)mc.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            // A clone failure is turned into a WebServicesFault. Because the helper is called
            // inside query's try block, this fault goes through the same catch path as a fault
            // raised during the call.
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        // The Invoke pairs this stub, the shared connection, the per-call context and the argument
        // array. Its invoke() performs the actual exchange.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, newMc, args);
    }

    /**
     * Sends queryrequest and returns the deserialized XmlQueryResponse. For example, the first
     * call builds the slot 0 template, clones it and invokes; a second call finds slot 0 filled
     * and only clones.
     */
    public com.ibm.gs.xml.XmlQueryResponse query(java.lang.String queryrequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault {
        // Fails before any context is built or any request is sent when the stub has no endpoint.
        if (super.cachedEndpoint == null) {
          throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.lang.Object resp = null;
        // The argument array is positional and must line up with _queryParameters0, which has
        // exactly one entry.
        Object[] _args = new Object[] { queryrequest };
        com.ibm.ws.webservices.engine.client.Stub.Invoke _callTool = null;
        try {
        	// Building the Invoke happens inside the try, so a clone failure in the helper is
        	// handled like a remote fault.
        	_callTool = _getqueryInvoke0(_args);
        	resp = _callTool.invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _fault) {
            // The engine attaches a deserialized fault detail here when it can build one. A null
            // result means no application exception was recovered.
            java.lang.Exception _exception = _fault.getUserException();
            if (_exception != null) {
                // Only RSMFault, the one fault declared for this operation, is unwrapped into the
                // checked exception that callers catch. Any other user exception stays inside the
                // original fault.
                if (_exception instanceof com.ibm.rsmws.RSMFault) {
                    throw (com.ibm.rsmws.RSMFault) _exception;
                }
            }
            // Rethrows the engine fault unchanged when it carries no RSMFault, so transport and
            // server errors keep their original type and detail.
            throw _fault;
        }

        try {
            // The wrapped response comes back as a Vector of ParamValue entries. Index 0 is the
            // single return part, whose value is cast straight to the declared return type.
            return (com.ibm.gs.xml.XmlQueryResponse) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue();
        } catch (java.lang.Exception e) {
            // If the direct cast throws, for example a ClassCastException because the value has a
            // different runtime class, the same value is handed to the inherited convert with
            // XmlQueryResponse.class as the target, and the result is cast.
            return (com.ibm.gs.xml.XmlQueryResponse) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue(), com.ibm.gs.xml.XmlQueryResponse.class);
        }
    }


    /**
     * Shared static description for insert, filled in the static block below.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _insertOperation1;
    /**
     * Slot 1 holds the insert template; this value must not collide with any other index field.
     */
    private int _insertIndex1 = 1;
    static {
        // insert sends one string element, insertRequest, in the empty namespace.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _insertParameters1 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "insertRequest"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false),
        };
        _insertParameters1[0].setOption("partName", "string");
        _insertParameters1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // Unlike query, insert returns a plain string in the insertResponse element, so only the
        // built-in string type is needed, not a bean mapping.
        com.ibm.ws.webservices.engine.description.ParameterDesc _insertReturnDesc1 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "insertResponse"), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, true, false, false, false, true, false );
        _insertReturnDesc1.setOption("partName", "string");
        _insertReturnDesc1.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // The fault message and part names are specific to insert, while the detail class is the
        // same RSMFault used by every operation.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _insertFaultDescs1 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insert_faultMsg"), "com.ibm.rsmws.RSMFault", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insert_fault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault")),
        };
        // The insert action URI is distinct from every other operation's URI.
        _insertOperation1 = new com.ibm.ws.webservices.engine.description.OperationDesc("insert", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insert"), _insertParameters1, _insertReturnDesc1, _insertFaultDescs1, "http://rsmws.ibm.com/RSMWebService/insert");
        _insertOperation1.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insertRequest"));
        _insertOperation1.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        _insertOperation1.setOption("buildNum", "cf10631.06");
        _insertOperation1.setOption("ServiceQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _insertOperation1.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "insertResponse"));
        _insertOperation1.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        // insert uses the same literal, wrapped binding as query.
        _insertOperation1.setUse(com.ibm.ws.webservices.engine.enumtype.Use.LITERAL);
        _insertOperation1.setStyle(com.ibm.ws.webservices.engine.enumtype.Style.WRAPPED);
    }

    /**
     * Same lazy-template-then-clone pattern as _getqueryInvoke0, using slot 1 and
     * _insertOperation1. Keep the operation, action URI and slot index in step if any of them
     * changes.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getinsertInvoke1(java.lang.Object[] args) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_insertIndex1];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_insertOperation1);
            mc.setUseSOAPAction(true);
            // Must equal the action URI given to _insertOperation1's constructor.
            mc.setSOAPActionURI("http://rsmws.ibm.com/RSMWebService/insert");
            mc.setEncodingStyle("");
        
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);	
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            super.primeMessageContext(mc);									
            // From here on, every insert call on this stub clones this cached template.
            super.messageContexts[_insertIndex1] = mc;
        }
        com.ibm.ws.webservices.engine.MessageContext newMc;
        try {
            // Each insert call gets its own clone object, not the cached template.
            newMc = (com.ibm.ws.webservices.engine.MessageContext)mc.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        // Each call builds a new Invoke, so the argument array is never shared between calls.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, newMc, args);
    }

    /**
     * Sends insertRequest as a string and returns the string reply. An RSMFault from the service
     * surfaces as that checked exception, not as a WebServicesFault.
     */
    public java.lang.String insert(java.lang.String insertRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault {
        // A missing endpoint fails here, before slot 1 is ever filled.
        if (super.cachedEndpoint == null) {
          throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.lang.Object resp = null;
        Object[] _args = new Object[] { insertRequest };
        com.ibm.ws.webservices.engine.client.Stub.Invoke _callTool = null;
        try {
        	// Both building the Invoke and running it sit inside the try, so every
        	// WebServicesFault gets the same unwrapping.
        	_callTool = _getinsertInvoke1(_args);
        	resp = _callTool.invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _fault) {
            java.lang.Exception _exception = _fault.getUserException();
            if (_exception != null) {
                // The instanceof test keeps an unrelated user exception from being cast, and
                // leaves it to travel inside the original fault.
                if (_exception instanceof com.ibm.rsmws.RSMFault) {
                    throw (com.ibm.rsmws.RSMFault) _exception;
                }
            }
            throw _fault;
        }

        try {
            // The first Vector entry holds the single return part; with a string return, the cast
            // usually succeeds directly.
            return (java.lang.String) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue();
        } catch (java.lang.Exception e) {
            // The fallback asks convert for a java.lang.String when the returned value has another
            // runtime type.
            return (java.lang.String) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue(), java.lang.String.class);
        }
    }


    /**
     * Static description for delete, shared across instances.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _deleteOperation2;
    /**
     * Slot 2 of the context cache belongs to delete.
     */
    private int _deleteIndex2 = 2;
    static {
        // delete's single parameter is the string element deleteRequest.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _deleteParameters2 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "deleteRequest"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false),
        };
        _deleteParameters2[0].setOption("partName", "string");
        _deleteParameters2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // delete returns a string in the deleteResponse element, typed the same way as the insert
        // and update replies.
        com.ibm.ws.webservices.engine.description.ParameterDesc _deleteReturnDesc2 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "deleteResponse"), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, true, false, false, false, true, false );
        _deleteReturnDesc2.setOption("partName", "string");
        _deleteReturnDesc2.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // The fault names are delete_faultMsg and delete_fault, mapped to RSMFault.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _deleteFaultDescs2 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "delete_faultMsg"), "com.ibm.rsmws.RSMFault", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "delete_fault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault")),
        };
        // The action URI for delete is distinct from the other operations' URIs.
        _deleteOperation2 = new com.ibm.ws.webservices.engine.description.OperationDesc("delete", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "delete"), _deleteParameters2, _deleteReturnDesc2, _deleteFaultDescs2, "http://rsmws.ibm.com/RSMWebService/delete");
        _deleteOperation2.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "deleteRequest"));
        _deleteOperation2.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        _deleteOperation2.setOption("buildNum", "cf10631.06");
        _deleteOperation2.setOption("ServiceQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _deleteOperation2.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "deleteResponse"));
        _deleteOperation2.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _deleteOperation2.setUse(com.ibm.ws.webservices.engine.enumtype.Use.LITERAL);
        _deleteOperation2.setStyle(com.ibm.ws.webservices.engine.enumtype.Style.WRAPPED);
    }

    /**
     * Lazily fills slot 2 with delete's template and hands out clones; the synchronized modifier
     * guards the first fill.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getdeleteInvoke2(java.lang.Object[] args) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_deleteIndex2];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_deleteOperation2);
            mc.setUseSOAPAction(true);
            // Must match the action URI registered in _deleteOperation2.
            mc.setSOAPActionURI("http://rsmws.ibm.com/RSMWebService/delete");
            mc.setEncodingStyle("");
        
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);	
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            super.primeMessageContext(mc);									
            // Later delete calls on this stub skip the setup above.
            super.messageContexts[_deleteIndex2] = mc;
        }
        com.ibm.ws.webservices.engine.MessageContext newMc;
        try {
            // Each Invoke gets its own clone object, not the cached template.
            newMc = (com.ibm.ws.webservices.engine.MessageContext)mc.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, newMc, args);
    }

    /**
     * Sends deleteRequest and returns the service's string reply, with RSMFault unwrapped from
     * engine faults.
     */
    public java.lang.String delete(java.lang.String deleteRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault {
        // A null endpoint stops the call before any engine work is done.
        if (super.cachedEndpoint == null) {
          throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.lang.Object resp = null;
        Object[] _args = new Object[] { deleteRequest };
        com.ibm.ws.webservices.engine.client.Stub.Invoke _callTool = null;
        try {
        	// The helper call is inside the try, so a clone failure is caught like a remote fault.
        	_callTool = _getdeleteInvoke2(_args);
        	resp = _callTool.invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _fault) {
            java.lang.Exception _exception = _fault.getUserException();
            if (_exception != null) {
                // Only RSMFault is unwrapped; every other fault is rethrown below.
                if (_exception instanceof com.ibm.rsmws.RSMFault) {
                    throw (com.ibm.rsmws.RSMFault) _exception;
                }
            }
            throw _fault;
        }

        try {
            // The single string return part is read from index 0 of the response Vector.
            return (java.lang.String) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue();
        } catch (java.lang.Exception e) {
            // Used only when the direct cast fails, converting the value to String instead.
            return (java.lang.String) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue(), java.lang.String.class);
        }
    }


    /**
     * Static description for update.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _updateOperation3;
    /**
     * Slot 3 belongs to update.
     */
    private int _updateIndex3 = 3;
    static {
        // update's request is the string element updateRequest.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _updateParameters3 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "updateRequest"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false),
        };
        _updateParameters3[0].setOption("partName", "string");
        _updateParameters3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // update replies with a string in the updateResponse element.
        com.ibm.ws.webservices.engine.description.ParameterDesc _updateReturnDesc3 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "updateResponse"), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, true, false, false, false, true, false );
        _updateReturnDesc3.setOption("partName", "string");
        _updateReturnDesc3.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // The fault names are update-specific, and the fault class is RSMFault.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _updateFaultDescs3 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "update_faultMsg"), "com.ibm.rsmws.RSMFault", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "update_fault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault")),
        };
        // update has its own action URI, distinct from the other operations.
        _updateOperation3 = new com.ibm.ws.webservices.engine.description.OperationDesc("update", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "update"), _updateParameters3, _updateReturnDesc3, _updateFaultDescs3, "http://rsmws.ibm.com/RSMWebService/update");
        _updateOperation3.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "updateRequest"));
        _updateOperation3.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        _updateOperation3.setOption("buildNum", "cf10631.06");
        _updateOperation3.setOption("ServiceQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _updateOperation3.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "updateResponse"));
        _updateOperation3.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _updateOperation3.setUse(com.ibm.ws.webservices.engine.enumtype.Use.LITERAL);
        _updateOperation3.setStyle(com.ibm.ws.webservices.engine.enumtype.Style.WRAPPED);
    }

    /**
     * Builds or reuses the slot 3 template under the stub's lock, then returns an Invoke around a
     * clone of it.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getupdateInvoke3(java.lang.Object[] args) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_updateIndex3];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_updateOperation3);
            mc.setUseSOAPAction(true);
            // Must match the action URI stored in _updateOperation3.
            mc.setSOAPActionURI("http://rsmws.ibm.com/RSMWebService/update");
            mc.setEncodingStyle("");
        
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);	
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            super.primeMessageContext(mc);									
            // The template is cached only after it is fully configured and primed.
            super.messageContexts[_updateIndex3] = mc;
        }
        com.ibm.ws.webservices.engine.MessageContext newMc;
        try {
            // Each update call gets its own clone object, not the cached template.
            newMc = (com.ibm.ws.webservices.engine.MessageContext)mc.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, newMc, args);
    }

    /**
     * Sends updateRequest and returns the string reply, unwrapping RSMFault from engine faults.
     */
    public java.lang.String update(java.lang.String updateRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault {
        // A stub without an endpoint fails here.
        if (super.cachedEndpoint == null) {
          throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.lang.Object resp = null;
        Object[] _args = new Object[] { updateRequest };
        com.ibm.ws.webservices.engine.client.Stub.Invoke _callTool = null;
        try {
        	// Inside the try, so every WebServicesFault goes through the unwrapping.
        	_callTool = _getupdateInvoke3(_args);
        	resp = _callTool.invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _fault) {
            java.lang.Exception _exception = _fault.getUserException();
            if (_exception != null) {
                // RSMFault is the only declared fault, so it is the only type unwrapped here.
                if (_exception instanceof com.ibm.rsmws.RSMFault) {
                    throw (com.ibm.rsmws.RSMFault) _exception;
                }
            }
            throw _fault;
        }

        try {
            // Reads the value of the first ParamValue and casts it to String.
            return (java.lang.String) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue();
        } catch (java.lang.Exception e) {
            // When the direct cast fails, convert is asked for a String.
            return (java.lang.String) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue(), java.lang.String.class);
        }
    }


    /**
     * Static description for retrieveHistorical, the first of three operations that share the
     * retrieve action URI.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _retrieveHistoricalOperation4;
    /**
     * Slot 4 belongs to retrieveHistorical.
     */
    private int _retrieveHistoricalIndex4 = 4;
    static {
        // Unlike the string operations, the parameter here is a bean typed
        // XmlRetrieveHistoricalRequest in the payload namespace. It depends on the matching
        // registration in initTypeMapping.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _retrieveHistoricalParameters4 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "retrieveHistoricalRequest"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalRequest"), com.ibm.gs.xml.XmlRetrieveHistoricalRequest.class, false, false, false, false, true, false),
        };
        // The part name and qualified type name the bean type, not the XML Schema string type.
        _retrieveHistoricalParameters4[0].setOption("partName", "XmlRetrieveHistoricalRequest");
        _retrieveHistoricalParameters4[0].setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveHistoricalRequest");
        // The reply element retrieveHistoricalResponse is typed XmlRetrieveHistoricalResponse.
        com.ibm.ws.webservices.engine.description.ParameterDesc _retrieveHistoricalReturnDesc4 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "retrieveHistoricalResponse"), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalResponse"), com.ibm.gs.xml.XmlRetrieveHistoricalResponse.class, true, false, false, false, true, false );
        _retrieveHistoricalReturnDesc4.setOption("partName", "XmlRetrieveHistoricalResponse");
        _retrieveHistoricalReturnDesc4.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveHistoricalResponse");
        // The retrieve_faultMsg and retrieve_fault names are shared by all three retrieve
        // operations.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _retrieveHistoricalFaultDescs4 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_faultMsg"), "com.ibm.rsmws.RSMFault", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_fault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault")),
        };
        // The action URI ends in retrieve, not in the operation name, and is identical for
        // retrieveCurrentData and retrieveHistoricalByRange. The three differ only by their
        // operation and message qualified names, not by SOAPAction.
        _retrieveHistoricalOperation4 = new com.ibm.ws.webservices.engine.description.OperationDesc("retrieveHistorical", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistorical"), _retrieveHistoricalParameters4, _retrieveHistoricalReturnDesc4, _retrieveHistoricalFaultDescs4, "http://rsmws.ibm.com/RSMWebService/retrieve");
        _retrieveHistoricalOperation4.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalRequest"));
        _retrieveHistoricalOperation4.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        _retrieveHistoricalOperation4.setOption("buildNum", "cf10631.06");
        _retrieveHistoricalOperation4.setOption("ServiceQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _retrieveHistoricalOperation4.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalResponse"));
        _retrieveHistoricalOperation4.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _retrieveHistoricalOperation4.setUse(com.ibm.ws.webservices.engine.enumtype.Use.LITERAL);
        _retrieveHistoricalOperation4.setStyle(com.ibm.ws.webservices.engine.enumtype.Style.WRAPPED);
    }

    /**
     * Same pattern for slot 4. The action URI it sets is the shared retrieve URI, so the operation
     * QName in the body is what tells these retrieve calls apart.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getretrieveHistoricalInvoke4(java.lang.Object[] args) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_retrieveHistoricalIndex4];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_retrieveHistoricalOperation4);
            mc.setUseSOAPAction(true);
            // The shared retrieve URI, matching _retrieveHistoricalOperation4.
            mc.setSOAPActionURI("http://rsmws.ibm.com/RSMWebService/retrieve");
            mc.setEncodingStyle("");
        
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);	
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            super.primeMessageContext(mc);									
            // Cached after full setup, so concurrent first calls, serialized by the lock, all see
            // a complete template.
            super.messageContexts[_retrieveHistoricalIndex4] = mc;
        }
        com.ibm.ws.webservices.engine.MessageContext newMc;
        try {
            // Each retrieveHistorical call gets its own clone object, not the cached template.
            newMc = (com.ibm.ws.webservices.engine.MessageContext)mc.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, newMc, args);
    }

    /**
     * Sends an XmlRetrieveHistoricalRequest bean and returns the historical response bean. A null
     * endpoint throws NoEndPointException, and an RSMFault detail is rethrown as RSMFault.
     */
    public com.ibm.gs.xml.XmlRetrieveHistoricalResponse retrieveHistorical(com.ibm.gs.xml.XmlRetrieveHistoricalRequest retrieveHistoricalRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault {
        // The endpoint check comes before any serialization of the request bean.
        if (super.cachedEndpoint == null) {
          throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.lang.Object resp = null;
        Object[] _args = new Object[] { retrieveHistoricalRequest };
        com.ibm.ws.webservices.engine.client.Stub.Invoke _callTool = null;
        try {
        	// The helper call is inside the try, so a clone failure takes the fault path too.
        	_callTool = _getretrieveHistoricalInvoke4(_args);
        	resp = _callTool.invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _fault) {
            java.lang.Exception _exception = _fault.getUserException();
            if (_exception != null) {
                // Only RSMFault is unwrapped into the checked exception.
                if (_exception instanceof com.ibm.rsmws.RSMFault) {
                    throw (com.ibm.rsmws.RSMFault) _exception;
                }
            }
            throw _fault;
        }

        try {
            // The first Vector entry holds the response bean, cast directly.
            return (com.ibm.gs.xml.XmlRetrieveHistoricalResponse) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue();
        } catch (java.lang.Exception e) {
            // If the runtime class is not XmlRetrieveHistoricalResponse, convert is asked for that
            // class instead.
            return (com.ibm.gs.xml.XmlRetrieveHistoricalResponse) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue(), com.ibm.gs.xml.XmlRetrieveHistoricalResponse.class);
        }
    }


    /**
     * Static description for retrieveCurrentData.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _retrieveCurrentDataOperation5;
    /**
     * Slot 5 belongs to retrieveCurrentData.
     */
    private int _retrieveCurrentDataIndex5 = 5;
    static {
        // The parameter is an XmlRetrieveCurrentDataRequest bean, registered in initTypeMapping.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _retrieveCurrentDataParameters5 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "retrieveCurrentDataRequest"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveCurrentDataRequest"), com.ibm.gs.xml.XmlRetrieveCurrentDataRequest.class, false, false, false, false, true, false),
        };
        _retrieveCurrentDataParameters5[0].setOption("partName", "XmlRetrieveCurrentDataRequest");
        _retrieveCurrentDataParameters5[0].setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveCurrentDataRequest");
        // The reply element retrieveCurrentDataResponse carries an XmlRetrieveCurrentDataResponse
        // bean.
        com.ibm.ws.webservices.engine.description.ParameterDesc _retrieveCurrentDataReturnDesc5 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "retrieveCurrentDataResponse"), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveCurrentDataResponse"), com.ibm.gs.xml.XmlRetrieveCurrentDataResponse.class, true, false, false, false, true, false );
        _retrieveCurrentDataReturnDesc5.setOption("partName", "XmlRetrieveCurrentDataResponse");
        _retrieveCurrentDataReturnDesc5.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveCurrentDataResponse");
        // Uses the same retrieve fault message and part names as the other retrieve operations.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _retrieveCurrentDataFaultDescs5 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_faultMsg"), "com.ibm.rsmws.RSMFault", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_fault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault")),
        };
        // Shares the retrieve action URI. Its own operation and message qualified names are what
        // distinguish it.
        _retrieveCurrentDataOperation5 = new com.ibm.ws.webservices.engine.description.OperationDesc("retrieveCurrentData", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveCurrentData"), _retrieveCurrentDataParameters5, _retrieveCurrentDataReturnDesc5, _retrieveCurrentDataFaultDescs5, "http://rsmws.ibm.com/RSMWebService/retrieve");
        _retrieveCurrentDataOperation5.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveCurrentDataRequest"));
        _retrieveCurrentDataOperation5.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        _retrieveCurrentDataOperation5.setOption("buildNum", "cf10631.06");
        _retrieveCurrentDataOperation5.setOption("ServiceQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _retrieveCurrentDataOperation5.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveCurrentDataResponse"));
        _retrieveCurrentDataOperation5.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _retrieveCurrentDataOperation5.setUse(com.ibm.ws.webservices.engine.enumtype.Use.LITERAL);
        _retrieveCurrentDataOperation5.setStyle(com.ibm.ws.webservices.engine.enumtype.Style.WRAPPED);
    }

    /**
     * Fills slot 5 once per stub under the lock, then returns an Invoke around a clone.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getretrieveCurrentDataInvoke5(java.lang.Object[] args) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_retrieveCurrentDataIndex5];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_retrieveCurrentDataOperation5);
            mc.setUseSOAPAction(true);
            // The shared retrieve URI, identical to the value in _retrieveCurrentDataOperation5.
            mc.setSOAPActionURI("http://rsmws.ibm.com/RSMWebService/retrieve");
            mc.setEncodingStyle("");
        
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);	
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            super.primeMessageContext(mc);									
            // Later retrieveCurrentData calls reuse this template through clones.
            super.messageContexts[_retrieveCurrentDataIndex5] = mc;
        }
        com.ibm.ws.webservices.engine.MessageContext newMc;
        try {
            // Each retrieveCurrentData call gets its own clone object, not the cached template.
            newMc = (com.ibm.ws.webservices.engine.MessageContext)mc.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, newMc, args);
    }

    /**
     * Sends an XmlRetrieveCurrentDataRequest and returns the matching response bean, with the same
     * endpoint check and fault unwrapping as the other operations.
     */
    public com.ibm.gs.xml.XmlRetrieveCurrentDataResponse retrieveCurrentData(com.ibm.gs.xml.XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault {
        // Fails early without an endpoint.
        if (super.cachedEndpoint == null) {
          throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.lang.Object resp = null;
        Object[] _args = new Object[] { retrieveCurrentDataRequest };
        com.ibm.ws.webservices.engine.client.Stub.Invoke _callTool = null;
        try {
        	// Building and running the call are both covered by the fault handling below.
        	_callTool = _getretrieveCurrentDataInvoke5(_args);
        	resp = _callTool.invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _fault) {
            java.lang.Exception _exception = _fault.getUserException();
            if (_exception != null) {
                // RSMFault is rethrown as the declared checked exception.
                if (_exception instanceof com.ibm.rsmws.RSMFault) {
                    throw (com.ibm.rsmws.RSMFault) _exception;
                }
            }
            throw _fault;
        }

        try {
            // Direct cast of the single return part.
            return (com.ibm.gs.xml.XmlRetrieveCurrentDataResponse) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue();
        } catch (java.lang.Exception e) {
            // Falls back to convert with XmlRetrieveCurrentDataResponse.class as the target.
            return (com.ibm.gs.xml.XmlRetrieveCurrentDataResponse) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue(), com.ibm.gs.xml.XmlRetrieveCurrentDataResponse.class);
        }
    }


    /**
     * Static description for retrieveHistoricalByRange.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _retrieveHistoricalByRangeOperation6;
    /**
     * Slot 6 belongs to retrieveHistoricalByRange.
     */
    private int _retrieveHistoricalByRangeIndex6 = 6;
    static {
        // The parameter is an XmlRetrieveHistoricalByRangeRequest bean.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _retrieveHistoricalByRangeParameters6 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "retrieveHistoricalByRangeRequest"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalByRangeRequest"), com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest.class, false, false, false, false, true, false),
        };
        _retrieveHistoricalByRangeParameters6[0].setOption("partName", "XmlRetrieveHistoricalByRangeRequest");
        _retrieveHistoricalByRangeParameters6[0].setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveHistoricalByRangeRequest");
        // The wrapper element is retrieveHistoricalByRangeResponse, but its type is
        // XmlRetrieveHistoricalResponse, the same bean type retrieveHistorical returns.
        com.ibm.ws.webservices.engine.description.ParameterDesc _retrieveHistoricalByRangeReturnDesc6 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "retrieveHistoricalByRangeResponse"), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlRetrieveHistoricalResponse"), com.ibm.gs.xml.XmlRetrieveHistoricalResponse.class, true, false, false, false, true, false );
        _retrieveHistoricalByRangeReturnDesc6.setOption("partName", "XmlRetrieveHistoricalResponse");
        _retrieveHistoricalByRangeReturnDesc6.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlRetrieveHistoricalResponse");
        // Same retrieve fault names as the other two retrieve operations.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _retrieveHistoricalByRangeFaultDescs6 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_faultMsg"), "com.ibm.rsmws.RSMFault", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieve_fault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault")),
        };
        // Third operation on the shared retrieve action URI.
        _retrieveHistoricalByRangeOperation6 = new com.ibm.ws.webservices.engine.description.OperationDesc("retrieveHistoricalByRange", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRange"), _retrieveHistoricalByRangeParameters6, _retrieveHistoricalByRangeReturnDesc6, _retrieveHistoricalByRangeFaultDescs6, "http://rsmws.ibm.com/RSMWebService/retrieve");
        _retrieveHistoricalByRangeOperation6.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRangeRequest"));
        _retrieveHistoricalByRangeOperation6.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        _retrieveHistoricalByRangeOperation6.setOption("buildNum", "cf10631.06");
        _retrieveHistoricalByRangeOperation6.setOption("ServiceQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _retrieveHistoricalByRangeOperation6.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRangeResponse"));
        _retrieveHistoricalByRangeOperation6.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _retrieveHistoricalByRangeOperation6.setUse(com.ibm.ws.webservices.engine.enumtype.Use.LITERAL);
        _retrieveHistoricalByRangeOperation6.setStyle(com.ibm.ws.webservices.engine.enumtype.Style.WRAPPED);
    }

    /**
     * Builds or reuses the slot 6 template and returns an Invoke over a clone.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getretrieveHistoricalByRangeInvoke6(java.lang.Object[] args) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_retrieveHistoricalByRangeIndex6];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_retrieveHistoricalByRangeOperation6);
            mc.setUseSOAPAction(true);
            // The shared retrieve URI again; it must stay equal to the one in
            // _retrieveHistoricalByRangeOperation6.
            mc.setSOAPActionURI("http://rsmws.ibm.com/RSMWebService/retrieve");
            mc.setEncodingStyle("");
        
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);	
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            super.primeMessageContext(mc);									
            // The cached template makes later calls skip this setup.
            super.messageContexts[_retrieveHistoricalByRangeIndex6] = mc;
        }
        com.ibm.ws.webservices.engine.MessageContext newMc;
        try {
            // Each retrieveHistoricalByRange call gets its own clone object, not the cached
            // template.
            newMc = (com.ibm.ws.webservices.engine.MessageContext)mc.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, newMc, args);
    }

    /**
     * Sends a range request bean and returns an XmlRetrieveHistoricalResponse, the same result
     * type as retrieveHistorical.
     */
    public com.ibm.gs.xml.XmlRetrieveHistoricalResponse retrieveHistoricalByRange(com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest retrieveHistoricalByRangeRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault {
        // Stops before any work when no endpoint is set.
        if (super.cachedEndpoint == null) {
          throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.lang.Object resp = null;
        Object[] _args = new Object[] { retrieveHistoricalByRangeRequest };
        com.ibm.ws.webservices.engine.client.Stub.Invoke _callTool = null;
        try {
        	// The helper call is covered by the same fault handling as the invocation.
        	_callTool = _getretrieveHistoricalByRangeInvoke6(_args);
        	resp = _callTool.invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _fault) {
            java.lang.Exception _exception = _fault.getUserException();
            if (_exception != null) {
                // Only RSMFault is unwrapped.
                if (_exception instanceof com.ibm.rsmws.RSMFault) {
                    throw (com.ibm.rsmws.RSMFault) _exception;
                }
            }
            throw _fault;
        }

        try {
            // Casts the first return part to the shared historical response type.
            return (com.ibm.gs.xml.XmlRetrieveHistoricalResponse) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue();
        } catch (java.lang.Exception e) {
            // The fallback converts to XmlRetrieveHistoricalResponse.class.
            return (com.ibm.gs.xml.XmlRetrieveHistoricalResponse) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue(), com.ibm.gs.xml.XmlRetrieveHistoricalResponse.class);
        }
    }


    /**
     * Static description for getMeasurements, the only operation whose return is an array.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _getMeasurementsOperation7;
    /**
     * Slot 7, the last of the eight slots allocated in the constructor.
     */
    private int _getMeasurementsIndex7 = 7;
    static {
        // getMeasurements takes the string element getMeasurementsRequest.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _getMeasurementsParameters7 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "getMeasurementsRequest"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false, false, false, true, false),
        };
        _getMeasurementsParameters7[0].setOption("partName", "string");
        _getMeasurementsParameters7[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // The element type is XmlMeasurement, but the Java return class is XmlMeasurement[], so
        // the response can hold several measurement elements that come back as one array.
        com.ibm.ws.webservices.engine.description.ParameterDesc _getMeasurementsReturnDesc7 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "getMeasurementsResponse"), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://xml.gs.ibm.com/obj", "XmlMeasurement"), com.ibm.gs.xml.XmlMeasurement[].class, true, false, false, false, true, false );
        _getMeasurementsReturnDesc7.setOption("partName", "XmlMeasurement");
        _getMeasurementsReturnDesc7.setOption("partQNameString", "{http://xml.gs.ibm.com/obj}XmlMeasurement");
        // Fault names specific to getMeasurements, mapped to RSMFault.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _getMeasurementsFaultDescs7 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements_faultMsg"), "com.ibm.rsmws.RSMFault", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements_fault"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMFault")),
        };
        // getMeasurements has its own action URI.
        _getMeasurementsOperation7 = new com.ibm.ws.webservices.engine.description.OperationDesc("getMeasurements", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements"), _getMeasurementsParameters7, _getMeasurementsReturnDesc7, _getMeasurementsFaultDescs7, "http://rsmws.ibm.com/RSMWebService/getMeasurements");
        _getMeasurementsOperation7.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurementsRequest"));
        _getMeasurementsOperation7.setOption("targetNamespace", "http://rsmws.ibm.com/RSMWebService/");
        _getMeasurementsOperation7.setOption("buildNum", "cf10631.06");
        _getMeasurementsOperation7.setOption("ServiceQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _getMeasurementsOperation7.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "getMeasurementsResponse"));
        _getMeasurementsOperation7.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
        _getMeasurementsOperation7.setUse(com.ibm.ws.webservices.engine.enumtype.Use.LITERAL);
        _getMeasurementsOperation7.setStyle(com.ibm.ws.webservices.engine.enumtype.Style.WRAPPED);
    }

    /**
     * Fills slot 7 lazily under the lock and returns an Invoke over a clone.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getgetMeasurementsInvoke7(java.lang.Object[] args) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_getMeasurementsIndex7];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_getMeasurementsOperation7);
            mc.setUseSOAPAction(true);
            // Must equal the action URI given to _getMeasurementsOperation7.
            mc.setSOAPActionURI("http://rsmws.ibm.com/RSMWebService/getMeasurements");
            mc.setEncodingStyle("");
        
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);	
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            super.primeMessageContext(mc);									
            // Slot 7 is the highest index the eight-element array holds.
            super.messageContexts[_getMeasurementsIndex7] = mc;
        }
        com.ibm.ws.webservices.engine.MessageContext newMc;
        try {
            // Each getMeasurements call gets its own clone object, not the cached template.
            newMc = (com.ibm.ws.webservices.engine.MessageContext)mc.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, newMc, args);
    }

    /**
     * Sends a string request and returns the measurements as an XmlMeasurement array, with the
     * same endpoint check and RSMFault unwrapping as the other operations.
     */
    public com.ibm.gs.xml.XmlMeasurement[] getMeasurements(java.lang.String getMeasurementsRequest) throws java.rmi.RemoteException, com.ibm.rsmws.RSMFault {
        // Fails early without an endpoint.
        if (super.cachedEndpoint == null) {
          throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.lang.Object resp = null;
        Object[] _args = new Object[] { getMeasurementsRequest };
        com.ibm.ws.webservices.engine.client.Stub.Invoke _callTool = null;
        try {
        	// Clone failures raised in the helper are handled by the catch below.
        	_callTool = _getgetMeasurementsInvoke7(_args);
        	resp = _callTool.invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _fault) {
            java.lang.Exception _exception = _fault.getUserException();
            if (_exception != null) {
                if (_exception instanceof com.ibm.rsmws.RSMFault) {
                    // RSMFault is rethrown as the declared checked exception.
                    throw (com.ibm.rsmws.RSMFault) _exception;
                }
            }
            throw _fault;
        }

        try {
            // Succeeds when the engine already returned an XmlMeasurement[]. A value with any
            // other runtime class throws ClassCastException here.
            return (com.ibm.gs.xml.XmlMeasurement[]) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue();
        } catch (java.lang.Exception e) {
            // For example, if the value arrives as some other collection or array type, convert is
            // asked for XmlMeasurement[].class, and the result is cast to that array type.
            return (com.ibm.gs.xml.XmlMeasurement[]) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)((java.util.Vector)resp).get(0)).getValue(), com.ibm.gs.xml.XmlMeasurement[].class);
        }
    }

}
