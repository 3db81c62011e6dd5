package com.ibm.gs.util.dto;

/**
 * DTO for the response to a {@link Query}: the instances found, the handle to fetch
 * more of them with, and whether the query succeeded.
 */
public class QueryResponse {

	/**
	 * Null until set, not an empty array, so check it before iterating.
	 */
	private InstanceDetail[] instances;

	private long handle;

	private boolean moreToCome;

	/**
	 * false until set, so a response not marked as a success reads as a failure.
	 */
	private boolean success;

	private GenericServiceFaultType genericServiceFault;

	public QueryResponse() {
	}

	public InstanceDetail[] getInstances() {
		return instances;
	}

	public void setInstances(InstanceDetail[] instances) {
		this.instances = instances;
	}

	public long getHandle() {
		return handle;
	}

	public void setHandle(long handle) {
		this.handle = handle;
	}

	public boolean isMoreToCome() {
		return moreToCome;
	}

	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public GenericServiceFaultType getGenericServiceFault() {
		return genericServiceFault;
	}

	public void setGenericServiceFault(GenericServiceFaultType genericServiceFault) {
		this.genericServiceFault = genericServiceFault;
	}
}
