/*
 * Requests historical data for one property. The target is either a single instance URI held in
 * the Retrieve base class or several URIs held here, and a HistoricalDataRequest says how to
 * sample the data.
 */
package com.ibm.gs.util.dto;

/**
 * DTO for an extension of Retrieve, adds a {@link HistoricalDataRequest} attribute
 * which governs how to sample the historical data.
 * 
 */
public class RetrieveHistorical extends Retrieve {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	private HistoricalDataRequest historicalRequest;

	private String[] multipleInstancesURI = null;

	public RetrieveHistorical() {
	}

	/**
	 * Leaves multipleInstancesURI null, so only the base-class instance URI names the target.
	 */
	public RetrieveHistorical(String uri, String property, HistoricalDataRequest historicalRequest) {
		super(uri, property);
		this.historicalRequest = historicalRequest;
	}

	/**
	 * Implicitly calls Retrieve's no-argument constructor and then sets only the property. The
	 * base instance URI stays as that constructor leaves it, and the targets live in
	 * multipleInstancesURI.
	 */
	public RetrieveHistorical(String[] multipleInstancesURI, String property, HistoricalDataRequest historical) {
		setProperty(property);
		this.multipleInstancesURI = multipleInstancesURI;
		this.historicalRequest = historical;
	}

	public HistoricalDataRequest getHistoricalRequest() {
		return historicalRequest;
	}

	public void setHistoricalRequest(HistoricalDataRequest historicalRequest) {
		this.historicalRequest = historicalRequest;
	}

	public String[] getMultipleInstancesURI() {
		return multipleInstancesURI;
	}

	public void setMultipleInstancesURI(String[] multipleInstancesURI) {
		this.multipleInstancesURI = multipleInstancesURI;
	}
}
