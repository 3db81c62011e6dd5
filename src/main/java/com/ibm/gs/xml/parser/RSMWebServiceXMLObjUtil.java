/*
 * Copies data between the web-service XML binding objects and the internal DTOs, field by field.
 * Query, current-data and historical responses are turned into Xml* objects, and current-data and
 * historical requests (by start/end times or by a relative range) are turned into DTOs. Each
 * public method is static and builds a new target object graph from its argument alone; none calls
 * another or keeps state, so they can be called in any order. A null source array leaves the
 * matching target array unset. On the request side, each instance ID has its first doubled
 * backslash collapsed to one before it is stored.
 */
package com.ibm.gs.xml.parser;

import com.ibm.gs.util.dto.AggregateHValue;
import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.CurrentDataResponse;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.HistoricalDataRequest;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.OPCDataValue;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.TimeRange;
import com.ibm.gs.xml.XmlCurrentDataRequest;
import com.ibm.gs.xml.XmlCurrentDataResponse;
import com.ibm.gs.xml.XmlDetail;
import com.ibm.gs.xml.XmlHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlHistoricalData;
import com.ibm.gs.xml.XmlHistoricalRequest;
import com.ibm.gs.xml.XmlInstance;
import com.ibm.gs.xml.XmlMultipleHistoricalData;
import com.ibm.gs.xml.XmlOPCDataValue;
import com.ibm.gs.xml.XmlQueryResponse;
import com.ibm.gs.xml.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalResponse;
import com.ibm.gs.xml.XmlTimeRange;
import com.ibm.gs.xml.XmlTimeStartEnd;

import java.io.IOException;

/**
 * This class is the utility class to serialize/deserialize the objects.
 * 
 * 
 */
public class RSMWebServiceXMLObjUtil
{
	private final static String copyrightStmt = "/** \n\t * (C)Copyright Example Corp. 2010 \n\t * ALL RIGHTS RESERVED \n\t */";
	
	/**
	 * This method serialize the Object QueryResponse object 
	 * and returns the xml.
	 * 
	 * @param queryResponse
	 * @return XmlQueryResponse
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static XmlQueryResponse serializeQueryResponse(
			QueryResponse queryResponse) throws IOException,
			ClassNotFoundException
	{
		// The handle passes through a Long and is narrowed with intValue(), so a value outside the
		// int range keeps only its low 32 bits; for example 4294967297 becomes 1.
		XmlQueryResponse tmpXmlQueryResponse = new XmlQueryResponse();
		// set xml response handle
		tmpXmlQueryResponse.setHandle(new Long(queryResponse.getHandle())
				.intValue());
		// set instance XML 
		InstanceDetail[] instanceDetails = queryResponse.getInstances();
		
		// When the response has no instance array, setInstances is never called and the XML object
		// keeps its constructor default; an empty source array still yields an empty XML array.
		if (instanceDetails != null)
		{
			// set Array of InstanceDetail instances to XML list 
			XmlInstance[] tmpXmlInstances = new XmlInstance[instanceDetails.length];
			// Positions are kept: XML instance j is built from instance detail j, and a null
			// element here would throw NullPointerException at getDetails().
			for (int j = 0; j < instanceDetails.length; j++)
			{
				
				XmlInstance tmpXmlInstance = new XmlInstance();
				
				// set Array of PropValue instances to XML details
				PropValue[] tmpPropValues = instanceDetails[j].getDetails();
				
				// An instance whose details are null still gets an XmlInstance, just without
				// details, so both arrays keep the same length.
				if(tmpPropValues!=null)
				{
					XmlDetail[] tmpXmlDetails = new XmlDetail[tmpPropValues.length];
					for (int i = 0; i < tmpPropValues.length; i++)
					{
						// Property URI, type and value are copied as they are, with no conversion
						// or null check.
						XmlDetail tmpXmlDetail = new XmlDetail();
						tmpXmlDetail.setPropertyURI(tmpPropValues[i].getPropertyURI());
						tmpXmlDetail.setType(tmpPropValues[i].getType());
						tmpXmlDetail.setValue(tmpPropValues[i].getValue());
						tmpXmlDetails[i] = tmpXmlDetail;
					}
					tmpXmlInstance.setDetails(tmpXmlDetails);
				}
				
				tmpXmlInstances[j] = tmpXmlInstance;
			}
			// set instance XML into query response
			tmpXmlQueryResponse.setInstances(tmpXmlInstances);
		
		}
		// The paging flag is copied even when there were no instances, so an empty page can still
		// say more results follow.
		tmpXmlQueryResponse.setMoreToCome(queryResponse.isMoreToCome());
		return tmpXmlQueryResponse;
	}
	
	/**
	 * This method de-serialize the xml and
	 * returns a RetrieveCurrentData object.
	 * 
	 * @param request
	 * @return RetrieveCurrentData
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static RetrieveCurrentData deserializeRetrieveCurrentData(
			XmlRetrieveCurrentDataRequest request) throws IOException,
			ClassNotFoundException
	{
		// Builds the current-data DTO from the XML request, keeping the order of the individual
		// requests.
		RetrieveCurrentData retrieve = new RetrieveCurrentData();

		// set current data request  instances
		XmlCurrentDataRequest[] tmpXmlCurrentDataRequests = request
				.getCurrentDataRequests();
		
		// A null request array leaves the DTO's current-data requests unset instead of setting an
		// empty array.
		if (tmpXmlCurrentDataRequests != null)
		{
			// set Array of current data request instances
			CurrentDataRequest[] tmpCurrentDataRequests = new CurrentDataRequest[tmpXmlCurrentDataRequests.length];

			// For an empty array the loop runs zero times and an empty DTO array is still set on
			// the result.
			for (int i = 0; i < tmpXmlCurrentDataRequests.length
					&& tmpXmlCurrentDataRequests.length > 0; i++)
			{
				CurrentDataRequest tmpCurrentDataRequest = new CurrentDataRequest();
				// set instance
				if (tmpXmlCurrentDataRequests[i].getInstanceID() != null)
				{
					String instanceID = tmpXmlCurrentDataRequests[i]
							.getInstanceID();
					// collapse the first double backslash into a single one
					int index = instanceID.indexOf("\\\\");
					// Only the first pair of backslashes is collapsed: for the text srv\\a\\b,
					// index is 3, giving "srv" + "\" + "a\\b", that is srv\a\\b.
					if (index >= 0)
					{
						instanceID = instanceID.substring(0, index) + "\\"
								+ instanceID.substring(index + 2);
					}
					// When the XML instance ID is null, the DTO's instance URI is left unset.
					tmpCurrentDataRequest.setInstanceURI(instanceID);
				}
				// set property
				if (tmpXmlCurrentDataRequests[i].getProperty() != null)
				{
					// The property is copied only when it is non-null; the subscribe flag below is
					// copied in every case.
					tmpCurrentDataRequest
							.setProperty(tmpXmlCurrentDataRequests[i]
									.getProperty());
				}
				// set subscribe
				tmpCurrentDataRequest.setSubscribe(tmpXmlCurrentDataRequests[i]
						.getSubscribe());

				// set Array of data request instances into main request
				tmpCurrentDataRequests[i] = tmpCurrentDataRequest;
			}
			retrieve.setCurrentDataRequests(tmpCurrentDataRequests);
		}
		// Session timeout and subscription handle are boxed into Long and set even when no
		// current-data requests were given.
		retrieve.setSessionTimeout(new Long(request.getSessionTimeout()));
		
		retrieve.setSubscriptionHandle(new Long(request.getSubscriptionHandle()));
		
		return retrieve;
	}
	
	/**
	 * This method serialize the Object RetrieveCurrentDataResponse object
	 * and returns the xml.
	 * 
	 * @param retrieveResponse
	 * @return XmlRetrieveCurrentDataResponse
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static XmlRetrieveCurrentDataResponse serializeRetrieveCurrentDataResponse(
			RetrieveCurrentDataResponse retrieveResponse) throws IOException,
			ClassNotFoundException
	{

		// Converts each current-data response DTO into its XML form, keeping the array order.
		XmlRetrieveCurrentDataResponse tmpXmlRetrieveCurrentDataResponse = new XmlRetrieveCurrentDataResponse();
		
		// Array current data response
		CurrentDataResponse[] currentDataResponses = retrieveResponse.getCurrentDataResponses();
		
		if (currentDataResponses != null)
		{
			
			// current data responses
			XmlCurrentDataResponse[] currentDataResponsesXML = new XmlCurrentDataResponse[currentDataResponses.length];

			for (int i = 0; i < currentDataResponses.length
					&& currentDataResponses.length > 0; i++)
			{
				XmlCurrentDataResponse tmpXmlCurrentDataResponse = new XmlCurrentDataResponse();
				// The new entry is placed in the array first and then filled through the same
				// reference.
				currentDataResponsesXML[i] = tmpXmlCurrentDataResponse;
				// Instance URI and property are copied only when non-null, so missing values stay
				// at the XML object's defaults.
				if (currentDataResponses[i].getInstanceURI() != null)
				{
					
					// setting xml data
					tmpXmlCurrentDataResponse.setInstanceURI(currentDataResponses[i].getInstanceURI());
				}
				
				if (currentDataResponses[i].getProperty() != null)
				{
					
					// setting xml property
					tmpXmlCurrentDataResponse.setProperty(currentDataResponses[i].getProperty());
				}
				
				OPCDataValue[] currentValues = currentDataResponses[i].getCurrentValue();

				// A null or empty value array leaves setCurrentValue uncalled, so here an empty
				// source array does not produce an empty XML array, unlike the outer responses
				// array.
				if (currentValues != null
						&& currentValues.length > 0)
				{

					XmlOPCDataValue[] currentXmlValueList = new XmlOPCDataValue[currentValues.length];

					for (int j = 0; j < currentValues.length; j++)
					{
						XmlOPCDataValue tmpXmlOPCDataValue = new XmlOPCDataValue();
						// Quality passes through Long and is narrowed to int with intValue().
						tmpXmlOPCDataValue.setOpcQuality(new Long(currentValues[j]
								.getOpcQuality()).intValue());
						
						// Timestamp and value are copied only when non-null, while the type is
						// copied in every case.
						if (currentValues[j].getOpcTimestamp() != null)
						{
							
							// setting xml time stamp
							tmpXmlOPCDataValue.setOpcTimestamp(currentValues[j]
									.getOpcTimestamp());
						}
						if (currentValues[j].getValue() != null)
						{
							
							// setting xml opc value
							tmpXmlOPCDataValue.setOpcvalue(currentValues[j]
									.getValue());
						}
						
						//setting type
						tmpXmlOPCDataValue.setType(currentValues[j].getType());

						// set opc data in opcdata array
						currentXmlValueList[j] = tmpXmlOPCDataValue;
					}

					// set opc data in current data responses Array
					tmpXmlCurrentDataResponse.setCurrentValue(currentXmlValueList);
					
				}
			}
			// The XML responses array is set only when the source array was non-null.
			tmpXmlRetrieveCurrentDataResponse.setCurrentDataResponses(currentDataResponsesXML);
		}
		// The subscription handle is narrowed to int and set even when there were no responses.
		tmpXmlRetrieveCurrentDataResponse.setSubscriptionHandle(new Long(
				retrieveResponse.getSubscriptionHandle()).intValue());
		return tmpXmlRetrieveCurrentDataResponse;
		
	}
	
	/**
	 * This method de-serialize the xml and
	 * returns RetrieveHistorical object.
	 * 
	 * @param request
	 * @return RetrieveHistorical
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static RetrieveHistorical deserializeRetrieveHistorical(
			XmlRetrieveHistoricalRequest request)
			throws IOException, ClassNotFoundException
	{

		// Builds a historical DTO from a request that gives absolute start and end times.
		RetrieveHistorical retrieve = new RetrieveHistorical();

		if (request.getInstanceID() != null)
		{
			String instanceID = request.getInstanceID();

			// collapse the first double backslash into a single one
			int index = instanceID.indexOf("\\\\");
			// Same collapse as in the current-data path: only the first doubled backslash becomes
			// a single one.
			if (index >= 0)
			{
				instanceID = instanceID.substring(0, index) + "\\"
						+ instanceID.substring(index + 2);
			}
			retrieve.setInstanceURI(instanceID);
		}
		if (request.getProperty() != null)
		{
			retrieve.setProperty(request.getProperty());
		}

		// set multiple instances
		String[] multipleInstancesXMLs = request.getMultipleInstances();
		
		// The URIs are copied element by element into a new array of the same length; a null or
		// empty list leaves multipleInstancesURI unset.
		if (multipleInstancesXMLs != null
				&& multipleInstancesXMLs.length > 0)
		{
			String[] tmpMultipleInstancesURIStrings = new String[multipleInstancesXMLs.length];

			for (int i = 0; i < multipleInstancesXMLs.length; i++)
			{
				tmpMultipleInstancesURIStrings[i] = multipleInstancesXMLs[i];
			}
			
			// setting  multiple instances uri in retrieveHistorical object
			retrieve.setMultipleInstancesURI(tmpMultipleInstancesURIStrings);
		}

		XmlHistoricalRequest tmpXmlHistoricalRequest = request
				.getHistoricalRequest();
		
		// Without a historical request block, no HistoricalDataRequest is attached to the result
		// at all.
		if (tmpXmlHistoricalRequest != null)
		{
			HistoricalDataRequest historicalRequest = new HistoricalDataRequest();

			// Bound-values flag, record count and sample interval are copied without checks or
			// conversion.
			historicalRequest.setBoundValues(tmpXmlHistoricalRequest
					.isBoundValues());
			historicalRequest.setNoOfRecords(tmpXmlHistoricalRequest
					.getNoOfRecords());
			historicalRequest.setSampleInterval(tmpXmlHistoricalRequest
					.getSampleInterval());

			// set aggregate IDs
			int[] xmlAggregateIDs = tmpXmlHistoricalRequest
					.getAggregateIDs();

			if (xmlAggregateIDs != null && xmlAggregateIDs.length > 0)
			{

				// Each int aggregate ID is boxed into a Long at the same index, so [1, 3] becomes
				// {1L, 3L}; null or empty IDs leave the DTO's IDs unset.
				Long[] aggregateIDs = new Long[xmlAggregateIDs.length];

				for (int i = 0; i < xmlAggregateIDs.length; i++)
				{
					aggregateIDs[i] = new Long(xmlAggregateIDs[i]);
				}
				historicalRequest.setAggregateIDs(aggregateIDs);
			}

			// Set Time Range
			XmlTimeStartEnd tmpXmlTimeStartEnd = tmpXmlHistoricalRequest
					.getTimeRange();

			// A time range is built only when the request carries one.
			if (tmpXmlTimeStartEnd != null)
			{

				TimeRange tmpTimeRange = new TimeRange();

				// End and start times are each copied only when non-null, so a missing bound stays
				// at the TimeRange default.
				if (tmpXmlTimeStartEnd.getEndTime() != null)
				{
					tmpTimeRange.setEndTime(tmpXmlTimeStartEnd.getEndTime());
				}

				if (tmpXmlTimeStartEnd.getStartTime() != null)
				{
					tmpTimeRange.setStartTime(tmpXmlTimeStartEnd.getStartTime());
				}

				// For this start/end form the numeric start, end and range are zeroed, with range
				// type 1 and unit type 0; the by-range method below uses range type 0 instead.
				tmpTimeRange.setStart(0L);
				tmpTimeRange.setEnd(0L);
				tmpTimeRange.setRange(0L);
				tmpTimeRange.setRangeType(1);
				tmpTimeRange.setRangeUnitType(0);

				historicalRequest.setTimeRange(tmpTimeRange);
			}
			
			// setting historical request
			retrieve.setHistoricalRequest(historicalRequest);
		}
		
		return retrieve;
	}
	
	/**
	 * This method serialize the Object RetrieveHistoricalResponse object
	 * and returns the xml.
	 * 
	 * @param retrieveResponse
	 * @return XmlRetrieveHistoricalResponse
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static XmlRetrieveHistoricalResponse serializeRetrieveHistoricalResponse(
			RetrieveHistoricalResponse retrieveResponse) throws IOException,
			ClassNotFoundException
	{

		// Instance URI and property are copied without a null check, so nulls pass straight
		// through.
		XmlRetrieveHistoricalResponse tmpXmlRetrieveHistoricalResponse = new XmlRetrieveHistoricalResponse();
		// set instance URI
		tmpXmlRetrieveHistoricalResponse.setInstanceURI(retrieveResponse.getInstanceURI());
		// set property
		tmpXmlRetrieveHistoricalResponse.setProperty(retrieveResponse.getProperty());

		// set historical data responses Array of AggregateHValues
		AggregateHValue[] historicalDatas = retrieveResponse.getHistoricalData();
		
		// Converts the single-series aggregate values; a null or empty source leaves
		// historicalData unset.
		if (historicalDatas != null && historicalDatas.length > 0)
		{
			//historical data array
			XmlHistoricalData[] historicalData = new XmlHistoricalData[historicalDatas.length];

			for (int i = 0; i < historicalDatas.length; i++)
			{

				// The aggregate ID passes through Long and is narrowed to int; the more-follows
				// flag is copied as is.
				XmlHistoricalData tmpHistoricalData = new XmlHistoricalData();
				// set aggregate IDs
				tmpHistoricalData.setAggregateIDs((new Long(historicalDatas[i]
						.getAggregateIDs())).intValue());
				// set More Follows
				tmpHistoricalData.setMoreFollows(historicalDatas[i].isMoreFollows());

				// The entry is stored before its values are filled, and the values are attached
				// through the same reference.
				historicalData[i] = tmpHistoricalData;
				// set Array of OPCDataValue
				OPCDataValue[] tmpOPCDataValues = historicalDatas[i]
						.getValues();
				// When the aggregate has no values, this entry keeps no values array.
				if (tmpOPCDataValues != null && tmpOPCDataValues.length > 0)
				{
					// The array size and loop bound come from fresh getValues() calls, so the
					// getter must keep returning an array of the same length as the one captured
					// above.
					XmlOPCDataValue[] tmpXmlOPCDataValues = new XmlOPCDataValue[historicalDatas[i]
							.getValues().length];

					for (int j = 0; j < historicalDatas[i].getValues().length; j++)
					{

						XmlOPCDataValue tmpXOPCDataValue = new XmlOPCDataValue();

						// Quality
						tmpXOPCDataValue.setOpcQuality((new Long(
								tmpOPCDataValues[j].getOpcQuality()))
								.intValue());
						// Timestamp and value are set only when non-null; quality and type are
						// always copied.
						if (tmpOPCDataValues[j].getOpcTimestamp() != null)
						{
							tmpXOPCDataValue.setOpcTimestamp(tmpOPCDataValues[j]
									.getOpcTimestamp());
						}

						if (tmpOPCDataValues[j].getValue() != null)
						{
							tmpXOPCDataValue.setOpcvalue(tmpOPCDataValues[j]
									.getValue());
						}

						tmpXOPCDataValue.setType(tmpOPCDataValues[j].getType());

						tmpXmlOPCDataValues[j] = tmpXOPCDataValue;
					}

					tmpHistoricalData.setValues(tmpXmlOPCDataValues);
				}
			}
			tmpXmlRetrieveHistoricalResponse
					.setHistoricalData(historicalData);
		}
		
		// The multiple-series list is converted separately from the single-series data, and both
		// can be set on the same response.
		HistoricalData[] tmpHistoricalDatas = retrieveResponse.getHistoricalDataList();
		
		if (tmpHistoricalDatas != null && tmpHistoricalDatas.length > 0)
		{
			
			XmlMultipleHistoricalData[] multipleHistoricalData = new XmlMultipleHistoricalData[tmpHistoricalDatas.length];
			// The empty array is attached to the response before it is filled, and entries added
			// below show through the same reference.
			tmpXmlRetrieveHistoricalResponse.setMultipleHistoricalData(multipleHistoricalData);

			for (int i = 0; i < tmpHistoricalDatas.length; i++)
			{

				multipleHistoricalData[i] = new XmlMultipleHistoricalData();

				// Instance URI and property of each series are copied only when non-null.
				if (tmpHistoricalDatas[i].getInstanceURI() != null)
				{
					multipleHistoricalData[i]
							.setInstanceURI(tmpHistoricalDatas[i]
									.getInstanceURI());
				}

				if (tmpHistoricalDatas[i].getProperty() != null)
				{
					multipleHistoricalData[i]
							.setProperty(tmpHistoricalDatas[i].getProperty());
				}

				// set Array of AggregateHValues
				AggregateHValue[] tempAggregateHValues = tmpHistoricalDatas[i]
						.getHData();
				// A series with null or empty aggregate values keeps no historicalData array.
				if (tempAggregateHValues != null
						&& tempAggregateHValues.length > 0)
				{
					XmlHistoricalData[] historicalDataxmls = new XmlHistoricalData[tempAggregateHValues.length];

					for (int t = 0; t < tempAggregateHValues.length; t++)
					{

						// Each aggregate is converted the same way as in the single-series loop:
						// ID narrowed to int, flag copied, values converted one by one.
						XmlHistoricalData tmpHistoricalData = new XmlHistoricalData();

						// set aggregate ID
						tmpHistoricalData
								.setAggregateIDs((new Long(
										tempAggregateHValues[t]
												.getAggregateIDs()))
										.intValue());
						tmpHistoricalData
								.setMoreFollows(tempAggregateHValues[t].isMoreFollows());

						historicalDataxmls[t] = tmpHistoricalData;
						OPCDataValue[] tmpOPCDataValues = tempAggregateHValues[t]
								.getValues();
						if (tmpOPCDataValues != null
								&& tmpOPCDataValues.length > 0)
						{
							XmlOPCDataValue[] tmpXmlOPCDataValues = new XmlOPCDataValue[tempAggregateHValues[t]
									.getValues().length];
							for (int j = 0; j < tempAggregateHValues[t]
									.getValues().length; j++)
							{
								XmlOPCDataValue tmpXOPCDataValue = new XmlOPCDataValue();

								// Quality
								tmpXOPCDataValue
										.setOpcQuality((new Long(
												tmpOPCDataValues[j]
														.getOpcQuality()))
												.intValue());
								if (tmpOPCDataValues[j].getOpcTimestamp() != null)
								{
									tmpXOPCDataValue
											.setOpcTimestamp(tmpOPCDataValues[j]
													.getOpcTimestamp());
								}

								if (tmpOPCDataValues[j].getValue() != null)
								{
									tmpXOPCDataValue
											.setOpcvalue(tmpOPCDataValues[j]
													.getValue());
								}

								tmpXOPCDataValue
										.setType(tmpOPCDataValues[j].getType());

								tmpXmlOPCDataValues[j] = tmpXOPCDataValue;
							}

							tmpHistoricalData
									.setValues(tmpXmlOPCDataValues);
						}
					}
					// The converted aggregates are attached to this series only when there was at
					// least one.
					multipleHistoricalData[i].setHistoricalData(historicalDataxmls);

				}

			}
		}
		return tmpXmlRetrieveHistoricalResponse;
	}
	
	/**
	 * This method de-serialize the xml and
	 * returns RetrieveHistorical object.
	 * 
	 * @param request
	 * @return RetrieveHistorical
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static RetrieveHistorical deserializeRetrieveHistoricalByRange(
			XmlRetrieveHistoricalByRangeRequest request)
			throws IOException, ClassNotFoundException
	{

		// Builds a historical DTO from a request that gives a relative range instead of start and
		// end times.
		RetrieveHistorical retrieve = new RetrieveHistorical();

		if (request.getInstanceID() != null)
		{
			String instanceID = request.getInstanceID();

			// collapse the first double backslash into a single one
			int index = instanceID.indexOf("\\\\");
			// Only the first doubled backslash is collapsed, as in the other request converters.
			if (index >= 0)
			{
				instanceID = instanceID.substring(0, index) + "\\"
						+ instanceID.substring(index + 2);
			}
			retrieve.setInstanceURI(instanceID);
		}
		if (request.getProperty() != null)
		{
			retrieve.setProperty(request.getProperty());
		}

		// set multiple instances
		String[] multipleInstancesXMLs = request.getMultipleInstances();
		
		// The URI list is copied into a new array; a null or empty list leaves it unset.
		if (multipleInstancesXMLs != null
				&& multipleInstancesXMLs.length > 0)
		{
			String[] tmpMultipleInstancesURIStrings = new String[multipleInstancesXMLs.length];

			for (int i = 0; i < multipleInstancesXMLs.length; i++)
			{
				tmpMultipleInstancesURIStrings[i] = multipleInstancesXMLs[i];
			}
			retrieve.setMultipleInstancesURI(tmpMultipleInstancesURIStrings);
		}

		// set historical request by range
		XmlHistoricalByRangeRequest tmpXmlHistoricalByRangeRequest = request
				.getHistoricalRequestByRange();
		
		// Without a by-range block, no HistoricalDataRequest is attached.
		if (tmpXmlHistoricalByRangeRequest != null)
		{
			HistoricalDataRequest historicalRequest = new HistoricalDataRequest();

			historicalRequest.setBoundValues(tmpXmlHistoricalByRangeRequest
					.isBoundValues());
			historicalRequest.setNoOfRecords(tmpXmlHistoricalByRangeRequest
					.getNoOfRecords());
			historicalRequest.setSampleInterval(tmpXmlHistoricalByRangeRequest
					.getSampleInterval());

			// set aggregate IDs
			int[] xmlAggregateIDs = tmpXmlHistoricalByRangeRequest
					.getAggregateIDs();

			// Aggregate IDs are boxed from int to Long at the same indexes; null or empty leaves
			// them unset.
			if (xmlAggregateIDs != null && xmlAggregateIDs.length > 0)
			{
				Long[] aggregateIDs = new Long[xmlAggregateIDs.length];

				for (int i = 0; i < xmlAggregateIDs.length; i++)
				{
					aggregateIDs[i] = new Long(xmlAggregateIDs[i]);
				}
				historicalRequest.setAggregateIDs(aggregateIDs);
			}

			// The time range and its unit type must be present here: both are dereferenced with no
			// null check.
			XmlTimeRange tmpXmlTimeRange = tmpXmlHistoricalByRangeRequest.getTimeRange();

			TimeRange tmpTimeRange = new TimeRange();

			// The relative range value is stored in the start field, with end and range zero and
			// range type 0. For example, a range of 5 gives start 5, end 0, range 0, and the unit
			// type's getValue() result; the start and end time strings are not set.
			tmpTimeRange.setStart(tmpXmlTimeRange.getRange());
			tmpTimeRange.setRangeUnitType(tmpXmlTimeRange.getRangeUnitType().getValue());
			tmpTimeRange.setEnd(0L);
			tmpTimeRange.setRangeType(0);
			tmpTimeRange.setRange(0L);
			historicalRequest.setTimeRange(tmpTimeRange);
			retrieve.setHistoricalRequest(historicalRequest);
		}
		// The result carries the historical request only when the XML request had a by-range
		// block.
		return retrieve;
	}

}
