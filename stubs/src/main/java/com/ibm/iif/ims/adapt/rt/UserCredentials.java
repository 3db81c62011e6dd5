// Stand-in for IBM IIF's com.ibm.iif.ims.adapt.rt.UserCredentials, written from its callers only: the
// caller of a real-time request, with the caller's groups.
package com.ibm.iif.ims.adapt.rt;

public class UserCredentials {

	private String clientUserName;

	private String[] grps;

	public String getClientUserName() {
		return clientUserName;
	}

	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}

	public String[] getGrps() {
		return grps;
	}

	public void setGrps(String[] grps) {
		this.grps = grps;
	}
}
