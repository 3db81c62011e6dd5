/*
 * Mutable bean carrying a handle, an array of XmlInstance and a moreToCome flag.
 * XmlQueryResponse_Ser reads it through the getters and XmlQueryResponse_Deser fills it through
 * the setters. The array is stored and returned as given, so callers share it.
 */
package com.ibm.gs.xml;

public class XmlQueryResponse {

    private int handle;
    private XmlInstance[] instances;
    private boolean moreToCome;

	public XmlInstance[] getInstances() {
		return instances;
	}
	public void setInstances(XmlInstance[] instances) {
		this.instances = instances;
	}
	public boolean isMoreToCome() {
		return moreToCome;
	}
	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}
	public int getHandle() {
		return handle;
	}
	public void setHandle(int handle) {
		this.handle = handle;
	}

}
