// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): the settings of one call.
package com.ibm.ws.webservices.engine;

import com.ibm.ws.webservices.engine.description.OperationDesc;

public class MessageContext implements Cloneable {

	private OperationDesc operation;
	private boolean useSOAPAction;
	private String soapActionURI;

	public MessageContext(Object engine) {
	}

	public OperationDesc getOperation() {
		return operation;
	}

	public void setOperation(OperationDesc operation) {
		this.operation = operation;
	}

	public void setUseSOAPAction(boolean useSOAPAction) {
		this.useSOAPAction = useSOAPAction;
	}

	public void setSOAPActionURI(String soapActionURI) {
		this.soapActionURI = soapActionURI;
	}

	/** The SOAPAction HTTP header's value, or null when none is sent. */
	public String getSOAPAction() {
		return useSOAPAction ? soapActionURI : null;
	}

	/** Only literal ("") encoding is spoken. */
	public void setEncodingStyle(String encodingStyle) {
	}

	/** send_type_attr and sendMultiRefs: xsi:type attributes and multi-refs are never sent. */
	public void setProperty(String name, Object value) {
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
