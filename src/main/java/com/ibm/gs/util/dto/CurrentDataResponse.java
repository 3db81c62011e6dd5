package com.ibm.gs.util.dto;

/**
 * DTO for a response to a {@link CurrentDataRequest}.
 * It extends the {@link Retrieve} and adds the retrieved currentValue attribute.
 *
 */
public class CurrentDataResponse extends Retrieve {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	/**
	 * Null until set, and the caller's array is kept by reference rather than copied.
	 */
	private OPCDataValue[] currentValue;

	public CurrentDataResponse() {
	}

	public CurrentDataResponse(String instanceURI, String property, OPCDataValue[] currentValue) {
		super(instanceURI, property);
		// The caller's array is stored as given.
		this.currentValue = currentValue;
	}

	public OPCDataValue[] getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(OPCDataValue[] currentValue) {
		this.currentValue = currentValue;
	}

}
