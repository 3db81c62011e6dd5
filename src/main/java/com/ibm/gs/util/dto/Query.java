package com.ibm.gs.util.dto;

/**
 * DTO for a class representing a Query.
 * Holds a hierarchical structure representing a set of filters, expected to be applied to a
 * model, to obtain a collection of matching instances.
 * 
 */
public class Query {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	private RootNode root;

	/**
	 * The UFQL parser leaves this null when the query has no step after the root.
	 */
	private Navigation[] navigations;

	/**
	 * -1 until set, as in the request example of RSMWebServiceJsonParser.
	 */
	private long handle = -1L;

	public long getHandle() {
		return handle;
	}

	public void setHandle(long handle) {
		this.handle = handle;
	}

	public Navigation[] getNavigations() {
		return navigations;
	}

	public void setNavigations(Navigation[] navigations) {
		this.navigations = navigations;
	}

	public RootNode getRoot() {
		return root;
	}

	public void setRoot(RootNode root) {
		this.root = root;
	}
}
