// Stand-in for IBM IIF's com.ibm.iif.ims.adapt.hst.TSDAUserCredentials, written from its callers only: the
// caller of a historian (TSDA) request, with the caller's groups.
package com.ibm.iif.ims.adapt.hst;

public class TSDAUserCredentials {

	private String clientUserName;

	private String[] grps;

	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}

	public void setGrps(String[] grps) {
		this.grps = grps;
	}
}
