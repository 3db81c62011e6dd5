/*
 * Carries the answer to a historical retrieve: the Retrieve base fields, an array of
 * AggregateHValue results, an optional list of per-instance HistoricalData, a success flag and a
 * fault object.
 */
package com.ibm.gs.util.dto;

/**
 * DTO for a response to a {@link RetrieveHistorical}, adds a list of the
 * {@link AggregateHValue}s that completes the response.
 * 
 */
public class RetrieveHistoricalResponse extends Retrieve {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	private AggregateHValue[] historicalData;

	private HistoricalData[] historicalDataList;

	/**
	 * Defaults to false, so a response built with the no-argument constructor reads as
	 * unsuccessful until setSuccess(true) is called.
	 */
	private boolean success;

	private GenericServiceFaultType genericServiceFault;

	public RetrieveHistoricalResponse() {
	}

	/**
	 * Sets the single result array, the success flag and the fault. historicalDataList stays null
	 * until setHistoricalDataList is called.
	 */
	public RetrieveHistoricalResponse(String instanceURI, String property, AggregateHValue[] historicalData,
			boolean successFlag, GenericServiceFaultType fault) {
		super(instanceURI, property);
		this.historicalData = historicalData;
		this.success = successFlag;
		this.genericServiceFault = fault;
	}

	public AggregateHValue[] getHistoricalData() {
		return historicalData;
	}

	public void setHistoricalData(AggregateHValue[] historicalData) {
		this.historicalData = historicalData;
	}

	public GenericServiceFaultType getGenericServiceFault() {
		return genericServiceFault;
	}

	public void setGenericServiceFault(GenericServiceFaultType fault) {
		this.genericServiceFault = fault;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean successFlag) {
		this.success = successFlag;
	}

	public HistoricalData[] getHistoricalDataList() {
		return historicalDataList;
	}

	public void setHistoricalDataList(HistoricalData[] historicalDataList) {
		this.historicalDataList = historicalDataList;
	}
}
