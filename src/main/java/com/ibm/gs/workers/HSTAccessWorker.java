/*
 * Answers a historical data query by splitting the requested aggregate IDs into a raw part and a
 * processed part and calling the shared HSTAccess once for each part that is present.
 * getHistoricalData checks and normalizes the time range, uses checkRawValue to remove the raw ID,
 * and calls getHistoricalDataRaw before it narrows the request to the remaining IDs for
 * getHistoricalDataProcessed. It groups every returned ResultsDto by its instance and property, in
 * the order each pair first appears, and turns each group into one HistoricalData through
 * getAggregateHValue and getOPCDataValue. All calls share the lazily created HSTAccess and three
 * static defaults, which are read once from the "GenericServiceConfig" context parameters when the
 * class loads.
 */
package com.ibm.gs.workers;

import com.ibm.DAIS.DuplicateName;
import com.ibm.DAIS.HDA.ValueIO.MaximumNumberOfValuesExceeded;
import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.helpers.UtilityHelper;
import com.ibm.gs.util.dto.AggregateHValue;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.HistoricalDataRequest;
import com.ibm.gs.util.dto.OPCDataValue;
import com.ibm.gs.util.dto.TimeRange;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.hst.HSTAccess;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationResponseDto;
import com.ibm.iif.ims.adapt.hst.dto.ResultsDto;
import com.ibm.iif.ims.adapt.hst.dto.ValueTripletDto;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.TransientException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main worker class to process the requests and send the request to HSTAccess
 * for processing
 */

public class HSTAccessWorker {

	private final static String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(HSTAccessWorker.class
			.getName());

	/**
	 * Aggregate ID that marks a request for raw rather than processed data, taken from
	 * historicData_rawAggrID; it is public so other code can compare against it.
	 */
	public static final long RAW_AGGR_ID;
	/**
	 * Record count used for raw queries whose request gives no positive count; taken from
	 * historicData_defaultNoOfRecords.
	 */
	private static final int DEFAULT_NO_OF_RECORDS;
	/**
	 * Sample interval used for processed queries whose request gives no positive interval; taken
	 * from historicData_defaultSampleInterval, in whatever unit HSTAccess expects.
	 */
	private static final int DEFAULT_SAMPLE_INTERVAL;

	/**
	 * Single HSTAccess instance shared by every call; only getHSTAccessObject creates or reads it.
	 */
	private static HSTAccess hstAccess = null;

	static {
		// Each of the three settings works the same way: a missing key silently keeps the default,
		// and an unparsable value logs a warning and keeps it. For example, "abc" for the raw ID
		// leaves 101, and "3000000000" for the record count overflows Integer.parseInt and leaves
		// 200.
		HashMap map = new RsmConfig()
				.getContextParameters("GenericServiceConfig");
		String prop = null;
		// One long temporary serves all three settings; the int settings can be cast back safely
		// because they come either from Integer.parseInt or from small defaults.
		long temp = 101;
		prop = ((String) map.get("historicData_rawAggrID"));
		try {
			if (prop != null) {
				temp = Long.parseLong(prop);
			}
		} catch (NumberFormatException nfe) {
			logger.warning("historicData_rawAggrID for RAW data is not set. Default Value : " + temp);
		}
		// Assigned outside the try so the final field gets exactly one assignment on every path.
		RAW_AGGR_ID = temp;
		// Reset to the next default before parsing, so a failed parse below keeps 200 and not the
		// previous value.
		temp = 200;
		prop = ((String) map.get("historicData_defaultNoOfRecords"));
		try {
			if (prop != null) {
				temp = Integer.parseInt(prop);
			}
		} catch (NumberFormatException nfe) {
			logger.warning("historicData_defaultNoOfRecords is not set. Default Value : "	+ temp);

		}
		DEFAULT_NO_OF_RECORDS = (int) temp;
		temp = 3600;
		prop = ((String) map.get("historicData_defaultSampleInterval"));
		try {
			if (prop != null) {
				temp = Integer.parseInt(prop);
			}
		} catch (NumberFormatException nfe) {
			logger.warning("historicData_defaultSampleInterval or sample interval is not set. Default Value : "	+ temp);
		}
		DEFAULT_SAMPLE_INTERVAL = (int) temp;

	}

	/**
	 * Constructor
	 */
	public HSTAccessWorker() {
		super();
	}

	/**
	 * Get HDA Accessor object
	 * 
	 * @return HSTAccess object
	 * @throws TransientException
	 */
	public static synchronized HSTAccess getHSTAccessObject() throws TransientException {
		// Created on first use; synchronized so that concurrent first callers all get the same
		// instance. If the constructor throws TransientException the field stays null and the next
		// call tries again.
		if (hstAccess == null) {
			hstAccess = new HSTAccess();
		}
		return hstAccess;
	}

	/**
	 * Check if the Aggregate ID array contains raw data aggregation id =
	 * RAW_AGGR_ID, in which case remove it from Aggregate ID array and process
	 * it separately at HSTAccess level
	 * 
	 * @param aggrID
	 * @return return new array of aggregate IDs excluding RAW_AGGR_ID
	 */
	protected static Long[] checkRawValue(Long[] aggrID) {

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : checkRawValue(Long[] aggrID)"); //$NON-NLS-1$
		}

		// Two passes: the first counts matching entries to size the result exactly, and the second
		// copies the rest in their original order. With RAW_AGGR_ID 101, [101, 5, 101, 7] gives
		// rawCount 2 and the result [5, 7]. The comparison unboxes each Long, so the array and its
		// elements must be non-null.
		int rawCount = 0;
		for (int i = 0; i < aggrID.length; i++) {
			if (aggrID[i] == RAW_AGGR_ID) {
				rawCount++;
			}
		}
		Long[] newAggrID;
		// Both branches allocate aggrID.length - rawCount, since rawCount is zero in the else
		// case.
		if (rawCount > 0) {
			newAggrID = new Long[aggrID.length - rawCount];
		} else {
			newAggrID = new Long[aggrID.length];
		}
		int index = 0;
		for (int i = 0; i < aggrID.length; i++) {
			if (aggrID[i] != RAW_AGGR_ID) {
				newAggrID[index++] = (aggrID[i]);
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : checkRawValue(Long[] aggrID)"); //$NON-NLS-1$
		}
		return newAggrID;
	}

	/**
	 * Process HistoricalData request - Create HistoricalInformationRequestDto
	 * List from the request and invoke HSTAccess method
	 * getHistoricalInformation_Raw in order to get back list of ResultsDto. Use
	 * this result to generate Historical Data Response
	 * 
	 * @param instanceURI
	 * @param property
	 * @param hdReq
	 * 
	 * @return ResultsDto[]
	 * @throws GenericServiceFault
	 */
	protected static ResultsDto[] getHistoricalDataRaw(String[] instanceURI, String property,
			HistoricalDataRequest hdReq) throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getHistoricalDataRaw(String instanceURI,String property,  HistoricalDataRequest hdReq)"); //$NON-NLS-1$
		}

		// This local shadows the static field and holds what getHSTAccessObject returns.
		HSTAccess hstAccess = null;
		ResultsDto[] resultsDTO = null;
		try {
			hstAccess = getHSTAccessObject();
			HistoricalInformationRequestDtoList hiReqLst = getHistoricalInformationRequestDtoList(instanceURI, property, hdReq);
			if (hiReqLst != null) {
				int noofRec;
				// A positive count in the request wins; zero or a negative value falls back to the
				// default, so 0 becomes 200 unless configured otherwise.
				if (hdReq.getNoOfRecords() > 0) {
					noofRec = hdReq.getNoOfRecords(); 
				} else {
					noofRec = DEFAULT_NO_OF_RECORDS;
				}
				// Converts the already normalized time range string into a Calendar.
				Calendar startTime = UtilityHelper.getCalendar(hdReq.getTimeRange().getStartTime());
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("***Start Time : "+ startTime.toString()); //$NON-NLS-1$
				}
				Calendar endTime = UtilityHelper.getCalendar(hdReq.getTimeRange().getEndTime());
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("***End Time : "+ endTime.toString()); //$NON-NLS-1$
				}
				// When either calendar is null, HST is not called and the method returns null.
				if (startTime != null && endTime != null) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("***Invoking HST"); //$NON-NLS-1$
					}
					// The request list is built from hdReq as it stands at this point, so it
					// carries every aggregate ID the caller asked for, the raw one included.
					HistoricalInformationResponseDto hiResDto = hstAccess.getHistoricalInformation_Raw(hiReqLst, noofRec,
							startTime, endTime, hdReq.isBoundValues());
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("***HST Invoked"); //$NON-NLS-1$
					}
					resultsDTO = hiResDto.getResults();
					for (int i = 0; i < resultsDTO.length; i++) {
						// HST's raw results are stamped with the raw ID so that getAggregateHValue
						// later reports them under RAW_AGGR_ID.
						resultsDTO[i].setAggregateID(RAW_AGGR_ID);
					}
				}
			} else {
				logger.warning("getHistoricalDataRaw():: Could not create HistoricalInformationRequestDtoList"); //$NON-NLS-1$
			}
		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			logger.warning("getHistoricalDataRaw()::TransientException"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("TransientException", te.getMessage(), te.getLocalizedMessage()); //$NON-NLS-1$
		} catch (InvalidRequestException ire) {
			ire.printStackTrace();
			logger.warning("getHistoricalDataRaw()::InvalidRequestException"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("InvalidRequestException", ire.getMessage(), ire.getLocalizedMessage()); //$NON-NLS-1$
		} catch (DuplicateName dn) {
			dn.printStackTrace();
			logger.warning("getHistoricalDataRaw()::DuplicateName"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("DuplicateName", dn.getMessage(), dn.getLocalizedMessage()); //$NON-NLS-1$
		} catch (MaximumNumberOfValuesExceeded mne) {
			mne.printStackTrace();
			logger.warning("getHistoricalDataRaw()::MaximumNumberOfValuesExceeded"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("MaximumNumberOfValuesExceeded", mne.getMessage(), mne.getLocalizedMessage()); //$NON-NLS-1$
		} catch (ParseException pe) {
			pe.printStackTrace();
			logger.warning("getHistoricalDataRaw()::ParseException"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("ParseException", pe.getMessage(), pe.getLocalizedMessage()); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : getHistoricalDataRaw(String instanceURI,String property,  HistoricalDataRequest hdReq)"); //$NON-NLS-1$
		}
		return resultsDTO;
    }

	/**
	 * Process HistoricalData request - Create HistoricalInformationRequestDto
	 * List from the request and invoke HSTAccess method
	 * getHistoricalInformation_Processed in order to get back list of
	 * ResultsDto. Use this result to generate Historical Data Response
	 * 
	 * @param instanceURI
	 * @param property
	 * @param hdReq
	 * @return ResultsDto[]
	 *  @throws GenericServiceFault
	 */
	protected static ResultsDto[] getHistoricalDataProcessed(String[] instanceURI,
			String property, HistoricalDataRequest hdReq)throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getHistoricalDataProcessed(String instanceURI,String property, HistoricalDataRequest hdReq)"); //$NON-NLS-1$
		}
		HSTAccess hstAccess = null;
		ResultsDto[] resultsDTO = null;
		try {
			hstAccess = getHSTAccessObject();			
			HistoricalInformationRequestDtoList hiReqLst = getHistoricalInformationRequestDtoList(instanceURI, property, hdReq);
			if (hiReqLst != null) {
				long sampInterval;
				// A positive interval in the request wins; zero or a negative value falls back to
				// DEFAULT_SAMPLE_INTERVAL, 3600 unless configured otherwise.
				if (hdReq.getSampleInterval() > 0) {
					sampInterval = hdReq.getSampleInterval(); 
				} else {
					sampInterval = DEFAULT_SAMPLE_INTERVAL;
				}
				Calendar startTime = UtilityHelper.getCalendar(hdReq.getTimeRange().getStartTime());
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("***Start Time : " + startTime.toString()); //$NON-NLS-1$
				}
				Calendar endTime = UtilityHelper.getCalendar(hdReq.getTimeRange().getEndTime());
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("***End Time : "+ endTime.toString()); //$NON-NLS-1$
				}
					if (startTime != null && endTime != null) {
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("***Invoking HST"); //$NON-NLS-1$
						}
					// By this point the caller has replaced the request's aggregate IDs with the
					// non-raw list, so only processed IDs are sent.
					HistoricalInformationResponseDto hiResDto = hstAccess.getHistoricalInformation_Processed(hiReqLst,
							sampInterval, startTime, endTime);
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("***HST Invoked"); //$NON-NLS-1$
					}
					// Unlike the raw path, the results keep whatever aggregate IDs HST set on
					// them.
					resultsDTO = hiResDto.getResults();
				}
			} else {
				logger.warning("getHistoricalDataRaw():: Could not create HistoricalInformationRequestDtoList"); //$NON-NLS-1$
			}
		} catch (TransientException te) {
			te.printStackTrace();
			logger.warning("getHistoricalDataProcessed()::TransientException"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("TransientException", te.getMessage(), te.getLocalizedMessage()); //$NON-NLS-1$
		} catch (InvalidRequestException ire) {
			ire.printStackTrace();
			logger.warning("getHistoricalDataProcessed()::InvalidRequestException"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("InvalidRequestException", ire.getMessage(), ire.getLocalizedMessage()); //$NON-NLS-1$
		} catch (DuplicateName dn) {
			dn.printStackTrace();
			logger.warning("getHistoricalDataProcessed()::DuplicateName"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("DuplicateName", dn.getMessage(), dn.getLocalizedMessage()); //$NON-NLS-1$
		} catch (MaximumNumberOfValuesExceeded mne) {
			mne.printStackTrace();
			logger.warning("getHistoricalDataProcessed()::MaximumNumberOfValuesExceeded"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("MaximumNumberOfValuesExceeded", mne.getMessage(), mne.getLocalizedMessage()); //$NON-NLS-1$
		} catch (ParseException pe) {
			pe.printStackTrace();
			logger.warning("getHistoricalDataProcessed()::ParseException"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("ParseException", pe.getMessage(), pe.getLocalizedMessage()); //$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : getHistoricalDataProcessed(String instanceURI,String property, HistoricalDataRequest hdReq)"); //$NON-NLS-1$
		}
		return resultsDTO;
	}

	/**
	 * Entry point for Historical Data request processing
	 * <p>
	 * Process the Aggregate ID array and get the array of RAW aggregation array
	 * (RAW_AGGR_ID) if any and send both set of request - Raw and processed to HSTAccess
	 * and generate array of HistoricalData responses to be sent back to the
	 * caller.
	 * 
	 *@param instanceURI
	 * @param property
	 * @param hdReq
	 * @return com.ibm.gs.util.dto.HistoricalData[]
	 * 
	 * @throws GenericServiceFault
	 */
	public static HistoricalData[] getHistoricalData(String[] instanceURI,
			String property, HistoricalDataRequest hdReq)
			throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getHistoricalData(String instanceURI,String property, HistoricalDataRequest hdReq)"); //$NON-NLS-1$
		}
		// Maps an "instance-property" key such as "uri1-temp" to the list of its ResultsDto.
		// Hashtable iteration order is not insertion order, so keys records first appearance, and
		// that order sets the order of the output array.
		Hashtable resultsByKey = new Hashtable();
		ArrayList keys = new ArrayList();
		HistoricalData[] hd = null;
		try {
			// A null request skips all processing and returns null without a fault.
			if (hdReq != null) {
				TimeRange timeRange = UtilityHelper.setRangeFromTimeRange(hdReq.getTimeRange());
				// After normalization, both ends of the range must be non-null and non-empty, or a
				// GenericServiceFault is thrown before HST is contacted.
				if (timeRange.getStartTime() == null || timeRange.getStartTime().equals("") || //$NON-NLS-1$
						timeRange.getEndTime() == null || timeRange.getEndTime().equals("")) { //$NON-NLS-1$
					throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exception", //$NON-NLS-1$
							"Invalid RetrieveHistorical Request", //$NON-NLS-1$
							"Invalid RetrieveHistorical Request:: TimeRange in the retriveHistorical query is null or invalid"); //$NON-NLS-1$
				}
				// Stores the normalized range back into the request so that both HST paths parse
				// the same strings.
				hdReq.setTimeRange(timeRange);
				// The request's aggregate IDs must be non-null here, because checkRawValue reads
				// the array's length.
				Long[] aggregateID = checkRawValue(hdReq.getAggregateIDs());
				
				// The filtered array is shorter only when the raw ID appeared at least once. For
				// example, [101, 5] becomes [5], so 2 > 1 runs the raw path, and the processed
				// path then runs with [5].
				if (hdReq.getAggregateIDs().length > aggregateID.length) {
					// This runs before setAggregateIDs below, so the raw request is built from the
					// full, unfiltered ID list.
					ResultsDto[] rawResultsDTO = getHistoricalDataRaw(instanceURI, property, hdReq);
					for (int i = 0; i < rawResultsDTO.length; i++) { 
						ArrayList results = (ArrayList)resultsByKey.get(rawResultsDTO[i].getInstance() + "-" +rawResultsDTO[i].getProperty());
						if(results == null) {
							results = new ArrayList();
							resultsByKey.put(rawResultsDTO[i].getInstance() + "-" +rawResultsDTO[i].getProperty(), results);
							keys.add(keys.size(), (rawResultsDTO[i].getInstance() + "-" +rawResultsDTO[i].getProperty())); 
						}  
						// Appends at the end, so within a key the raw results come before any
						// processed ones added later.
						results.add(results.size(), rawResultsDTO[i]);
					} 
				}
				
				if (aggregateID.length > 0) {
					// Changes the caller's request object; after return, hdReq holds only the
					// non-raw IDs.
					hdReq.setAggregateIDs(aggregateID);
					ResultsDto[] pResultsDTO = getHistoricalDataProcessed(instanceURI, property, hdReq);
					for (int i = 0; i < pResultsDTO.length; i++) { 
						ArrayList results = (ArrayList)resultsByKey.get(pResultsDTO[i].getInstance() + "-" +pResultsDTO[i].getProperty());
						if(results == null) {
							results = new ArrayList();
							resultsByKey.put(pResultsDTO[i].getInstance() + "-" +pResultsDTO[i].getProperty(), results);
							keys.add(keys.size(), pResultsDTO[i].getInstance() + "-" +pResultsDTO[i].getProperty());
						} 
						results.add(results.size(), pResultsDTO[i]);
					} 
				}
				                      
				
				// When neither path returned anything, hd stays null instead of becoming an empty
				// array.
				if(keys.size() > 0) {
					hd = new HistoricalData[keys.size()];
					for(int i = 0; i < keys.size(); i ++) { 					
						ArrayList results = (ArrayList)resultsByKey.get(keys.get(i));
						// Copies the grouped list into an array in insertion order for the
						// single-group builder.
						ResultsDto[] resultsDTO = new ResultsDto[results.size()];
						for(int j = 0; j < results.size(); j ++) {
							resultsDTO[j] = (ResultsDto)results.get(j);
						}
						hd[i] = getHistoricalData(resultsDTO);			
					}
				}

				
			}
		} catch (ParseException pe) {
			pe.printStackTrace();
			logger.warning("getHistoricalData()::ParseException"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("ParseException", pe.getMessage(), pe.getLocalizedMessage()); //$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : getHistoricalData(String instanceURI,String property, HistoricalDataRequest hdReq)"); //$NON-NLS-1$
		}
		return hd;
	}

	/**
	 * Generate HistoricalInformationRequestDtoList from HistoricalDataRequest.
	 * The list holds one request per instance URI, each carrying the property
	 * and the aggregate IDs of the request.
	 * 
	 * @param instanceURI
	 * @param property
	 * @param hdReq
	 * @return HistoricalInformationRequestDtoList
	 */
	protected static HistoricalInformationRequestDtoList getHistoricalInformationRequestDtoList(String[] instanceURI, String property,
			HistoricalDataRequest hdReq) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getHistoricalInformationRequestDtoList(String instanceURI,String property, HistoricalDataRequest hdReq)"); //$NON-NLS-1$
		}
		
		// One request DTO is built per instance URI, and each gets the same property and aggregate
		// IDs. For URIs ["a","b"] and IDs [5,7], the result is two DTOs that each carry {5,7}. The
		// instanceURI array must be non-null.
		HistoricalInformationRequestDtoList hReqLst = new HistoricalInformationRequestDtoList();
		
		for (int index = 0;  index < instanceURI.length; index++) {
			HistoricalInformationRequestDto hReq = new HistoricalInformationRequestDto();
			hReq.setInstance(instanceURI[index]);
			hReq.setProperty(property);
			// With a null or empty ID array, setAggregateIDs is not called and the DTO keeps its
			// own default.
			if (hdReq.getAggregateIDs() != null && hdReq.getAggregateIDs().length > 0) {
				long[] aggrID = new long[hdReq.getAggregateIDs().length];
				for (int i = 0; i < aggrID.length; i++) {
					// Unboxes each Long into the primitive array that the HST DTO takes; a null
					// element would throw.
					aggrID[i] = hdReq.getAggregateIDs()[i].longValue(); 
				}
				hReq.setAggregateIDs(aggrID);
			}
			hReqLst.addHistoricalInformationRequestDto(hReq);
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : getHistoricalInformationRequestDtoList(String instanceURI,String property, HistoricalDataRequest hdReq)"); //$NON-NLS-1$
		}
		return hReqLst;
	}

	/** 
	 * Build a HistoricalData from the results of one instance/property pair.
	 */
	protected static HistoricalData getHistoricalData(
			ResultsDto[] request) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getAggregateHValue(ResultsDto[] request)"); //$NON-NLS-1$
		}
		HistoricalData hd = null;
		// A null or empty group logs a warning and returns null.
		if (request != null) {
			if (request.length > 0) {
				hd = new HistoricalData();
				// Instance and property come from the first result only; this holds for the groups
				// the caller builds, because every member of a group shares the same key.
				hd.setInstanceURI(request[0].getInstance());
				hd.setProperty(request[0].getProperty());
				AggregateHValue[] ahValues = new AggregateHValue[request.length];
				for (int i = 0; i < request.length; i++) {
					// Each result becomes one AggregateHValue, in the same order, so the raw
					// entries stay ahead of the processed ones.
					ahValues[i] = getAggregateHValue(request[i]);
				}
				hd.setHData(ahValues);
			} else {
				logger.warning("getAggregateHValue():: ResultsDto size is zero"); //$NON-NLS-1$
			}
		} else {
			logger.warning("getAggregateHValue():: ResultsDto[] is null"); //$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getAggregateHValue(ResultsDto[] request)"); //$NON-NLS-1$
		}

		return hd;
	}

	/**
	 * Transform ResultsDto to com.ibm.gs.util.dto.AggregateHValue
	 * 
	 * @param request
	 *            ResultsDto
	 * @return com.ibm.gs.util.dto.AggregateHValue
	 */

	protected static AggregateHValue getAggregateHValue(ResultsDto request) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getAggregateHValue(ResultsDto request)"); //$NON-NLS-1$
		}
		AggregateHValue aggrHVal = new AggregateHValue();
		// Always false, so each value set is reported as complete.
		aggrHVal.setMoreFollows(false);
		// Copies the aggregate ID from the result, which is RAW_AGGR_ID for raw results and HST's
		// own ID for processed ones.
		aggrHVal.setAggregateIDs(request.getAggregateID());

		if (request != null) {
			ValueTripletDto[] valueTriplets = request.getValue();
			// With null or empty triplets the values stay unset and only a warning is logged; the
			// AggregateHValue is still returned.
			if (valueTriplets != null) {
				if (valueTriplets.length > 0) {
					OPCDataValue[] dataValues = new OPCDataValue[valueTriplets.length];
					for (int i = 0; i < valueTriplets.length; i++) {
						// One OPCDataValue per triplet, in order; a null triplet gives a null
						// element in the array.
						dataValues[i] = getOPCDataValue(valueTriplets[i]);
					}
					aggrHVal.setValues(dataValues);
				} else {
					logger.warning("getAggregateHValue():: ValueTripletDto size is zero"); //$NON-NLS-1$
				}
			} else {
				logger.warning("getAggregateHValue():: ValueTripletDto[] is null"); //$NON-NLS-1$
			}
		} else {
			logger.warning("getAggregateHValue():: ResultsDto is null"); //$NON-NLS-1$
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : getAggregateHValue(ResultsDto request)"); //$NON-NLS-1$
		}
		return aggrHVal;
	}

	/**
	 * Transform ValueTripletDto to com.ibm.gs.util.dto.OPCDataValue
	 * 
	 * @param request
	 *            ValueTripletDto
	 * @return com.ibm.gs.util.dto.OPCDataValue
	 */
	protected static OPCDataValue getOPCDataValue(ValueTripletDto request) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getOPCDataValue(ValueTripletDto request)"); //$NON-NLS-1$
		}
		OPCDataValue opcDataValue = null;
		// A null triplet yields null, not an empty OPCDataValue.
		if (request != null) {
			opcDataValue = new OPCDataValue();
			// Concatenating with an empty string produces the value's string form, whatever its
			// declared type.
			opcDataValue.setValue(request.getValue() + "");
			// The quality is unboxed to a long, so it must be non-null.
			opcDataValue.setOpcQuality(request.getOPCQuality().longValue());
			opcDataValue.setOpcTimestamp(request.getOPCTimeStamp());
			opcDataValue.setType(request.getDataType());
		} else {
			logger.warning("getOPCDataValue(): ValueTripletDto is null"); //$NON-NLS-1$
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : getOPCDataValue(ValueTripletDto request)"); //$NON-NLS-1$
		}
		return opcDataValue;
	}
}
