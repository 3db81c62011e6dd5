package com.ibm.gs.util.dto;

/**
 * Specialized version of the {@link Retrieve} method. It has a {@link #subscribe} field
 * to indicate whether the caller subscribes to or unsubscribes from value changes.
 *
 */
public class CurrentDataRequest extends Retrieve {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	public static final int SUBSCRIBE = 1;

	public static final int UNSUBSCRIBE = 2;

	/**
	 * New requests default to SUBSCRIBE, so the no-arg constructor subscribes.
	 */
	private int subscribe = SUBSCRIBE;

	public CurrentDataRequest() {
	}

	public CurrentDataRequest(String instanceURI, String property, int subscribe) {
		super(instanceURI, property);
		// Any int is stored; nothing here checks it against SUBSCRIBE or UNSUBSCRIBE.
		this.subscribe = subscribe;
	}

	public int getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}

}
