// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): an operation's description.
package com.ibm.ws.webservices.engine.description;

import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.enumtype.Use;

import javax.xml.namespace.QName;

/**
 * A document/literal wrapped operation: the request is the element named elementQName holding
 * one element per parameter; the answer is the element elementQName + "Response" holding the
 * return value's element.
 */
public class OperationDesc {

	private final String name;
	private final QName elementQName;
	private final ParameterDesc[] parameters;
	private final ParameterDesc returnDesc;
	private final FaultDesc[] faults;

	public OperationDesc(String name, QName elementQName, ParameterDesc[] parameters, ParameterDesc returnDesc,
			FaultDesc[] faults, String soapAction) {
		this.name = name;
		this.elementQName = elementQName;
		this.parameters = parameters;
		this.returnDesc = returnDesc;
		this.faults = faults;
	}

	public String getName() {
		return name;
	}

	public QName getElementQName() {
		return elementQName;
	}

	public QName getResponseQName() {
		return new QName(elementQName.getNamespaceURI(), elementQName.getLocalPart() + "Response");
	}

	public ParameterDesc[] getParameters() {
		return parameters;
	}

	public ParameterDesc getReturnDesc() {
		return returnDesc;
	}

	public FaultDesc[] getFaults() {
		return faults;
	}

	/** WSDL names and build options are not used. */
	public void setOption(String name, Object value) {
	}

	/** Only literal use is spoken. */
	public void setUse(Use use) {
	}

	/** Only the wrapped document style is spoken. */
	public void setStyle(Style style) {
	}
}
