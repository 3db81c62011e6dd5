// Stands in for WebSphere's multiprotocol web services client (com.ibm.ws.webservices.multiprotocol).
package com.ibm.ws.webservices.multiprotocol;

import java.util.List;

/** A generated description of a service's operations, per port. */
public interface ServiceInformation {

	/** The OperationDesc list of an operation of a port (null when unknown). */
	List getOperationDescriptions(String portName, String operationName);
}
