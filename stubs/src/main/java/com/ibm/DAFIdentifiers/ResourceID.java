// Stand-in for IBM's com.ibm.DAFIdentifiers.ResourceID, written from its callers only: the identifier of
// a resource of the RSM model server, here holding the resource's URI (what RsmAccess.getURI gives back).
package com.ibm.DAFIdentifiers;

public class ResourceID {

	private final String uri;

	public ResourceID(String uri) {
		this.uri = uri;
	}

	public String toString() {
		return uri;
	}
}
