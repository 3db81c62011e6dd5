package com.ibm.gs.workers;

import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.helpers.FilterNodeHelper;
import com.ibm.gs.helpers.GS_InputValidationHelper;
import com.ibm.gs.util.dto.DeleteResponse;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.HistoricalDataRequest;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InsertResponse;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.RootNode;
import com.ibm.gs.util.dto.Update;
import com.ibm.gs.util.dto.UpdateResponse;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.util.parser.rsmufql.ParseException;
import com.ibm.gs.util.ufql.RsmUFQLParserHelper;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.exception.SessionTimeoutException;
import com.ibm.rsmws.RSMFault;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.TransientException;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;

/**
 * DAO class that provides all IIF GenericService functions
 * 
 * 
 */
public class GenericServiceWorker {

	private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2008.";

	// Logger to trace the Logs
	private static final Logger logger = Logger
			.getLogger(GenericServiceWorker.class.getName());

	// Flag to get the status of WorkManager
	private static boolean workManagerAvailable = true;

	// Contants
	public static final int MAX_SERVICE_DELAY;

	/**
	 * JNDI name looked up by getWorkManager; taken from the workManager configuration entry, or
	 * the java:comp/env default when that entry is absent.
	 */
	public static final String WORK_MANAGER;

	/**
	 * Property URI that getAllClassProperties puts first in every property list it builds for
	 * joins; configurable through the uriProperty entry.
	 */
	public static final String DAF_URI;

	/**
	 * Type value that marks a root node URI as a class: query(Query) compares the root's type with
	 * it, ignoring case, to choose class queries and joins over instance lookups and association
	 * navigation.
	 */
	public static final String RDFS_CLASS;
	
    // configuration settings

	static {
		// All four constants are set once, when the class is initialised, from the
		// GenericServiceConfig context parameters; each falls back to a built-in default when its
		// key is absent, so later changes to the configuration have no effect until the class is
		// loaded again.
		HashMap hm = new RsmConfig().getContextParameters("GenericServiceConfig");
		String maxServiceDelay = (String) hm.get("maxServiceDelay");
		// Default used when maxServiceDelay is missing or not an integer; for example a configured
		// value of abc raises NumberFormatException below and leaves 18000 in place.
		int serviceDelay = 18000;
		try {
			if (maxServiceDelay != null) {
				serviceDelay = Integer.parseInt(maxServiceDelay);
			} else {
				// Missing key: only a warning is logged and the default stays.
				logger.warning("");
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			logger.warning("maxServiceDelay is not properly set in the cfg file");
		}

		// Assigned after the try block so the blank final is set exactly once on every path,
		// including the parse-failure path.
		MAX_SERVICE_DELAY = serviceDelay;
		// Setting the Workmanager Jndi name as read from .cfg file
		String workManager = "java:comp/env/wm/gsWorkManager"; // Default one
        // A non-null configured value replaces the default; the value is cast to String, so the
        // map must hold strings for this key.
        if (hm.get("workManager") != null) {
			workManager = (String) hm.get("workManager");
		}
		
		WORK_MANAGER = workManager;

		// Setting the daf uri as read from .cfg file
		String uriProperty = "daf:URI"; // Default one

		if (hm.get("uriProperty") != null) {
			uriProperty = (String) hm.get("uriProperty");
		}
		DAF_URI = uriProperty;

		// Setting the class as read from .cfg file
		String classProperty = "rdfs:Class"; // Derfault one

		if (hm.get("classProperty") != null) {
			classProperty = (String) hm.get("classProperty");
		}

		RDFS_CLASS = classProperty;
	}

	/**
	 * Gets the workmanager if available or null. This method is called before
	 * any of the WorkManager specific functions.
	 * 
	 * @return WorkManager
	 */
	protected static WorkManager getWorkManager() {
		// Nothing is cached between calls, so while the flag is true each batch request performs
		// its own JNDI lookup.
		WorkManager workMgr = null;
		if (workManagerAvailable) {
			try {
				if (workMgr == null) {
					workMgr = (WorkManager) new InitialContext()
							.lookup(WORK_MANAGER);
				}
			} catch (Exception e) {
				// Clearing the shared flag makes the failure sticky: later calls return null
				// without retrying, and callers treat null as the signal to run their items
				// sequentially.
				workManagerAvailable = false;
				logger.warning(e.getMessage());
				logger
						.warning("***** Work Manager is not set. The queries will run in sequence *****");
				logger
						.warning("***** To improve the performance create a Work Manager on the   *****");
				logger
						.warning("***** server with the jndi name :: wm/gsWorkManager. Details to *****");
				logger
						.warning("***** create Work Manager can be found in IIF Build Document.   *****");
			}

		}
		// Null either when the lookup failed on this call or when an earlier failure already
		// cleared the flag.
		return workMgr;
	}

	/**
	 * This is the main API for DAF generic interface. This Method will accept
	 * the query as a string. This string is then converted to Java objects
	 * (DTOs used in WebService) using json parsing. These Java objects will
	 * then passed to <code>public static QueryResponse[] query (Query[] queries) </code>
	 * query api's.
	 * 
	 * @param queryStr
	 * @return array of QueryResponse
	 * @throws RemoteException
	 * @throws RSMFault
	 * @throws GenericServiceFault
	 */
	public static QueryResponse[] query(String queryStr) throws RemoteException,
			RSMFault, GenericServiceFault {
		logger.fine("Start processing : query()");
		QueryResponse[] queryResponses = null;
		try {
			try {

				// Input written in the rsmQuery form is first rewritten by RsmUFQLParserHelper
				// into the text that deserializeQuery reads; other input goes straight to the JSON
				// parser. A null queryStr fails here with NullPointerException, which the final
				// catch turns into a GenericServiceFault with the code Exception.
				if (queryStr.contains("rsmQuery.")) {
					logger.info("Need to convert " + queryStr);
					queryStr = RsmUFQLParserHelper.parseRsmUFQL(queryStr);
					logger.info("converted to " + queryStr);
				}
			} catch (ParseException e) {
				e.printStackTrace();

				// Parse and encoding failures are reported as RSMFault with the offending query
				// text added to the detail, so the caller can see what was rejected.
				throw new RSMFault("ParseException", e.getMessage(),
						"Error in the Query :" + queryStr + "\n"
								+ e.getLocalizedMessage());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();

				throw new RSMFault("UnsupportedEncodingException", e.getMessage(),
						"Error in the Query : " + queryStr + "\n"
								+ e.getLocalizedMessage());
			}

			Query[] queries = null;
			try {
				// One request string may carry several queries; each becomes one element of this
				// array and one element of the returned responses, in the same order.
				queries = RSMWebServiceJsonParser.deserializeQuery(queryStr);
			} catch (IOException e) {
				e.printStackTrace();

				throw new RSMFault("IOException", e.getMessage(),
						"Error in the Query :" + queryStr + "\n"
								+ e.getLocalizedMessage());
			}

			// Delegates to the batch method, which may run the queries in parallel; failures
			// inside a single query come back inside its response rather than as exceptions.
			queryResponses = query(queries);

			// Logs each continuation handle so a paged result can be matched with the later query
			// that passes that handle back.
			for (int i = 0; i < queryResponses.length; i++) {
				logger
						.info("Handle " + i + " : "
								+ queryResponses[i].getHandle());
			}

		} catch (ClassNotFoundException ce) {
			ce.printStackTrace();
			throw DtoTransformationHelper.createGenericServiceFault(
					"ClassNotFoundException", ce.getMessage(), ce
							.getLocalizedMessage());
		} catch (IllegalArgumentException iae) {
			iae.printStackTrace();
			throw DtoTransformationHelper.createGenericServiceFault(
					"IllegalArgumentException", iae.getMessage(), iae
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			gs.printStackTrace();
			// Re-created from its own code and messages, so the error code raised deeper down
			// reaches the caller unchanged.
			throw DtoTransformationHelper.createGenericServiceFault(gs
					.getErrorCode(), gs.getMessage(), gs.getLocalizedMessage());
		} catch (Exception e) {
			e.printStackTrace();
			// Catch-all for unchecked and remaining checked failures, including
			// NullPointerException from a null input; each becomes a GenericServiceFault whose
			// code is the literal Exception.
			throw DtoTransformationHelper.createGenericServiceFault("Exception",
					e.getMessage(), e.getLocalizedMessage());
		}

		logger.fine("Stopped processing : query()");
		return queryResponses;
	}

	/**
	 * This api intakes the Query array and returns the Query Response array.
	 * 
	 * @param query
	 * @return array of QueryResponse
	 * @throws GenericServiceFault
	 */
	public static QueryResponse[] query(Query[] query) throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE))
			logger.fine("query(Query[] queries):: starts");

		// Response slots match input positions one to one; a null input array throws
		// NullPointerException here, before any work is started.
		QueryResponse[] response = new QueryResponse[query.length];

		// Null means no WorkManager, so each query runs on this thread in turn through
		// query(Query).
		WorkManager workMgr = getWorkManager();
		if (workMgr == null) {
			// Work Manager is not set. Call the single query method which will
			// run in sequence.
			logger.warning("Work Manager could not be instantiated");
			for (int i = 0; i < query.length; i++) {
				// query(Query) returns the failures it catches inside the response, so such a
				// failure leaves the rest of the loop running.
				response[i] = GenericServiceWorker.query(query[i]);
			}
		} else {
			try {
				//
				// Get a list of work items to wait on
				//
				ArrayList items = new ArrayList();

				//
				// Create the asynchronous works.
				//
				GenericServiceAsynchronousWork[] asynchWorks = new GenericServiceAsynchronousWork[query.length];

				// workItems keeps the handles by index so results can be read back in input order
				// after the join; items holds the same handles in the list form that join takes.
				WorkItem[] workItems = new WorkItem[query.length];

				for (int i = 0; i < query.length; i++) {

					// The 1 passed with each Query sits where the other batch methods pass 2 with
					// an Insert, 3 with an Update and 4 with a delete URI.
					asynchWorks[i] = new GenericServiceAsynchronousWork(
							1, query[i]);
					// If startWork throws WorkException the method throws a GenericServiceFault at
					// once and returns no partial responses, even for works already started.
					workItems[i] = workMgr.startWork(asynchWorks[i]);
					items.add(i, workItems[i]);
				}
				
				if (logger.isLoggable(Level.FINE))
					logger.fine("work item length::" + items.size());

				//
				// work until all worked/failed or until timeout
				//
				workMgr.join(items, true, MAX_SERVICE_DELAY);

				//
				// Now pick-up the results
				//
				GenericServiceAsynchronousWork work;
				// Results are read only after join returns, which happens when all items finish or
				// when MAX_SERVICE_DELAY runs out, whichever comes first; passing true to join
				// makes the wait cover every item rather than the first to finish.
				for (int i = 0; i < query.length; i++) {

					// getResult yields the work object itself, from which the response it built is
					// read.
					work = (GenericServiceAsynchronousWork) workItems[i]
							.getResult();

					// A missing result and a work that reports failure are treated the same way:
					// the slot gets a ServiceTimeOutException fault. For example, with three
					// queries where the second has not succeeded when its result is read, slots 0
					// and 2 carry their real responses and slot 1 carries the timeout fault.
					if ((work != null) && (work.isSuccess())) {
						response[i] = (QueryResponse) work.getResponse();
					} else {
						response[i] = new QueryResponse();
						response[i].setSuccess(false);
						response[i]
								.setGenericServiceFault(DtoTransformationHelper
										.createGenericServiceFaultType(
												"ServiceTimeOutException",
												"Service Timed Out",
												"Query service could not be completed in "
														+ MAX_SERVICE_DELAY
														+ " seconds"));
					}

					// Each work is released after its response is taken, whether or not it
					// succeeded.
					if (work != null) {
						work.release();
					}

				}
			} catch (WorkException e) {
				// A failure of the work framework aborts the whole batch with one
				// GenericServiceFault instead of per-item faults.
				logger.warning(e.getMessage());
				e.printStackTrace();
				throw DtoTransformationHelper.createGenericServiceFault(
						"WorkException", e.getMessage(), e.getLocalizedMessage());
			} catch (IllegalArgumentException iae) {
				logger.warning(iae.getMessage());
				iae.printStackTrace();
				throw DtoTransformationHelper.createGenericServiceFault(
						"IllegalArgumentException", iae.getMessage(), iae
								.getLocalizedMessage());
			}
		}
		System.gc();
		if (logger.isLoggable(Level.FINE))
			logger.fine("query(Query[] queries):: completes");
		return response;
	}

	/**
	 * This api intakes the Query and decides the what kind of query it is and
	 * call the appropriate method.
	 * 
	 * @param query
	 * @return QueryResponse
	 * 
	 */
	public static QueryResponse query(Query query) {
		if (logger.isLoggable(Level.FINE))
			logger.fine("query(Query query):: starts");
		// Starts as an empty response; each branch below replaces it with the response built by
		// the chosen lookup, and early validation failures leave this empty one to carry the
		// fault.
		QueryResponse response = new QueryResponse();
		GenericServiceFaultType toSend = null;
		try {
			// A null query is reported inside the response rather than thrown to the caller,
			// because the GenericServiceFault catch below turns it into the response's fault.
			if (query == null) {
				// Invalid query
				throw DtoTransformationHelper.createGenericServiceFault(
						"Invalid Message Exaception", "Invalid Query Request",
						"Invalid Query Request:: "
								+ "Query Object in the query is null or invalid");

			}
			long handle = query.getHandle();
			RootNode rootNode = query.getRoot();
			// Any handle other than -1 means the caller wants the next page of an earlier result;
			// root and navigations are then ignored and the buffered result is read through
			// getNext.
			if (handle != -1) {
				response = (QueryResponse) GenericServiceWorker
						.getNext(handle);
			} else if (rootNode == null || rootNode.getRootNodeURI() == null) {
				// Invalid query
				throw DtoTransformationHelper.createGenericServiceFault(
						"Invalid Message Exception", "Invalid Query Request",
						"Invalid Query Request:: "
								+ "Root Object in the query is null or invalid");

			} else {
				// Now check
				Navigation[] navigation = query.getNavigations();

				// The type of the root URI decides the branch: equal to RDFS_CLASS, ignoring case,
				// means the root is a class; any other value treats the root as an instance URI.
				String rootNodeType = RSMAccessWorker.getType(rootNode
						.getRootNodeURI());
				// An absent or empty navigation array selects a plain lookup of the root alone.
				if (navigation == null || navigation.length <= 0) {
					// no navigation, just do the simple query

					if (rootNodeType.equalsIgnoreCase(RDFS_CLASS)) {
						// 2.a
						response = GenericServiceWorker
								.simpleQueryClass(rootNode);
					} else {
						// 2.b De-reference
						response = GenericServiceWorker
								.simpleQueryInstance(rootNode);
					}
				} else {
					// using navigations
					if (navigation.length > 1) {

						// Validate the navigations
						GS_InputValidationHelper.validateNavigation(navigation, true);
					} else {

						// Validate the single navigation
						GS_InputValidationHelper.validateNavigation(navigation, false);
					}

					// Validation runs first, with the flag true only when more than one navigation
					// is given; if it throws, no lookup is made. For a class root every navigation
					// becomes one link of a single join chain; for an instance root only
					// navigation[0] is followed and any further navigations are not used.
					if (rootNodeType.equalsIgnoreCase(RDFS_CLASS)) {
						// 3.a Root node is a class: join across the
						// navigations
						response = GenericServiceWorker.joinQuery(rootNode,
								navigation);
					} else {
						// 3.b Root node is an instance: follow the first
						// navigation's association
						response = GenericServiceWorker.associationQuery(
								rootNode, navigation[0]);
					}
				}
			}
			response.setSuccess(true);

		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			// Each caught exception type maps to a fault type whose code names that type; a
			// GenericServiceFault keeps its own error code.
			toSend = DtoTransformationHelper.createGenericServiceFaultType(
					"TransientException", te.getMessage(), te
							.getLocalizedMessage());
		} catch (InvalidRequestException ire) {
			logger.warning(ire.getMessage());
			ire.printStackTrace();
			toSend = DtoTransformationHelper.createGenericServiceFaultType(
					"InvalidRequestException", ire.getMessage(), ire
							.getLocalizedMessage());
		} catch (SessionTimeoutException ste) {
			logger.warning(ste.getMessage());
			ste.printStackTrace();
			toSend = DtoTransformationHelper.createGenericServiceFaultType(
					"SessionTimeoutException", ste.getMessage(), ste
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			toSend = DtoTransformationHelper.createGenericServiceFaultType(gs
					.getErrorCode(), gs.getMessage(), gs.getLocalizedMessage());
		}
		// toSend is non-null only when one of the catches ran; its fault is then attached to
		// whatever response object is current at that point.
		if (toSend != null) {
			logger.warning("query()::" + toSend.getErrorCode());
			response.setSuccess(false);
			response.setGenericServiceFault(toSend);
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("query(Query query):: completes");
		return response;
	}

	/**
	 * This api intakes the root node and the list of navigations to which has
	 * to be navigated from the root instance. It delegates to joinQuery() and
	 * reports an invalid request when no navigation is given.
	 * 
	 * @param RootNode,
	 *            Navigation[]
	 * @return QueryResponse
	 * 
	 */
	protected static QueryResponse navigationQuery(RootNode rootNode,
			Navigation[] navigation) {
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("navigationQuery(RootNode root, Navigation[] navigations):: starts");

		QueryResponse response = new QueryResponse();
		// An empty navigation array is answered with an invalid-request fault without calling
		// joinQuery; a null array would throw NullPointerException at this check.
		if (navigation.length <= 0) {
			// Validations if the navigation does not have navigations
			GenericServiceFaultType gst = DtoTransformationHelper
					.createGenericServiceFaultType("Invalid Message Exaception",
							"Invalid Query Request",
							"Invalid Query Request:: "
									+ "Query Object in the query is null or invalid");
			logger.warning("navigationQuery()::" + gst.getErrorCode());
			response.setGenericServiceFault(gst);
			response.setSuccess(false);
		} else {
			// Non-empty navigations go to joinQuery unchanged, so the root acts as the left end of
			// a join chain.
			response = GenericServiceWorker.joinQuery(rootNode, navigation);
		}
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("navigationQuery(RootNode root, Navigation[] navigations):: completes");
		return response;
	}

	/**
	 * This api intakes the root node instance and the navigation through which
	 * it needs to be navigated from the root instance. The navigation should
	 * have associationURI specified. This method uses the
	 * getAssociatedInstance() api.
	 * 
	 * @param RootNode
	 *            , Naviagtion
	 * @return QueryResponse
	 * 
	 */
	protected static QueryResponse associationQuery(RootNode rootNode,
			Navigation navigation) {
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("associationQuery(RootNode root, Navigation navigation):: starts");

		QueryResponse response = new QueryResponse();
		GenericServiceFaultType gst = null;
		try {

			// The root URI names one instance; the navigation supplies the association to follow,
			// the class expected on the far side and the properties to read from the associated
			// instances.
			String rootInstanceURI = rootNode.getRootNodeURI();
			String association = navigation.getAssociationURI();
			String forwardClass = navigation.getAssociationType();

			String[] property = navigation.getProperties();

			RSMAccessWorker.getType(rootInstanceURI);
			// The navigation criterion is converted with the forward class, not the root's class,
			// as the class argument, and the resulting filter goes with the request to
			// getAssociatedInstance.
			InstanceValuesHandleDto instValResp = RSMAccessWorker
					.getAssociatedInstance(DtoTransformationHelper
							.getAssociatedInstanceValuesReqDto(
									rootInstanceURI, association,
									forwardClass, property), FilterNodeHelper
							.convertCriterionToFilter(navigation
									.getNavCriterion(), forwardClass));

			response.setInstances(DtoTransformationHelper
					.to_InstanceDetail(instValResp.getPropertyValueDto()));
			response.setMoreToCome(instValResp.isMoreToCome());
			// While more rows remain the server handle is returned, so a later query carrying that
			// handle reaches getNext; otherwise -1 marks the result as complete.
			if (response.isMoreToCome()) {
				response.setHandle(instValResp.getResponseHandle());
			} else {
				response.setHandle(-1);
			}

		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"TransientException", te.getMessage(), te
							.getLocalizedMessage());
		} catch (InvalidRequestException ire) {
			logger.warning(ire.getMessage());
			ire.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"InvalidRequestException", ire.getMessage(), ire
							.getLocalizedMessage());
		} catch (UnsupportedEncodingException ue) {
			logger.warning(ue.getMessage());
			ue.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"UnsupportedEncodingException", ue.getMessage(), ue
							.getLocalizedMessage());
		} catch (com.ibm.gs.parser.filter.ParseException ex) {
			logger.warning(ex.getMessage());
			ex.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"FilterParseException", ex.getMessage(), ex
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			// Here the fault code is the literal GenericServiceFault, unlike query(Query), which
			// keeps the fault's own error code.
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"GenericServiceFault",
					gs.getMessage(), gs.getLocalizedMessage());
		}
		if (gst != null) {
			logger.warning("associationQuery()::" + gst.getErrorCode());
			response.setGenericServiceFault(gst);
			response.setSuccess(false);
		}
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("associationQuery(RootNode root, Navigation navigation):: completes");
		return response;

	}

	/**
	 * This api intakes the root node and the list of navigations to which has
	 * to be navigated from the root instance. This method uses the join api
	 * getJoinValues().
	 * 
	 * @param RootNode
	 *            , Navigation
	 * @return QueryResponse
	 * 
	 */
	protected static QueryResponse joinQuery(RootNode rootNode,
			Navigation[] navigation) {
		QueryResponse response = new QueryResponse();
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("joinQuery(RootNode root, Navigation[] navigations):: starts");
		GenericServiceFaultType gst = null;
		try {
		
			// Both arguments must be non-null; otherwise a GenericServiceFault is thrown and
			// caught below, so the caller still receives a response with success false.
			if (navigation != null && rootNode != null) {
				// marker numbers the columns of the join result: 0 for the root, then 1 to n for
				// the navigations in order, and only positions whose node is not hidden are kept.
				// For example, a visible root, hidden navigation[0] and visible navigation[1] give
				// visibleIndices [0, 2], which is passed to to_InstanceDetail with the join
				// result.
				int marker = 0;
				
				ArrayList visibleIndices = new ArrayList();
				//Inserting the URI index if it is not set to hide
				if(!rootNode.isHide()) {
					visibleIndices.add(new Integer(marker));
				}
				marker++;
				for (int i = 0; i < navigation.length; i++) {
					if(!navigation[i].isHide()) {
						visibleIndices.add(new Integer(marker));
					}
					marker++;
				}
				
				// The root class is the left side of the first join; each iteration then moves the
				// left side to the class just joined, building a chain root to navigation[0] to
				// navigation[1] and so on.
				String leftClass = rootNode.getRootNodeURI();
				String[] leftProperties = rootNode.getProperties();

				// One ContextNavigationDto per navigation, in the same order, each pairing a
				// JoinDto with its filters. The root criterion is converted once, against the root
				// class, before the loop because it is attached only to the first link.
				ContextNavigationDto[] contNav = new ContextNavigationDto[navigation.length];
				// Fetch the root instance criterion
				FilterNodeDto rootCriterion = FilterNodeHelper
						.convertCriterionToFilter(rootNode.getRootCriterion(),
								leftClass);
				
				for (int i = 0; i < navigation.length; i++) {
					JoinDto join = new JoinDto();
					String rightClass = navigation[i].getAssociationType();
					// Empty property lists are replaced by all properties of the class with
					// DAF_URI in front. After the first pass leftProperties holds the previous
					// link's right list, which was already filled the same way, so here it is the
					// root's list that is filled.
					if (leftProperties == null || leftProperties.length <= 0) {
						leftProperties = getAllClassProperties(leftClass);
					}
					String[] rightProperties = navigation[i].getProperties();
					if (rightProperties == null || rightProperties.length <= 0) {
						rightProperties = getAllClassProperties(rightClass);
					}

					// Join type 0 is used for every link in the chain.
					join.setJoinType(0);
					join.setClassURI(leftClass);
					join.setJoinURI(navigation[i].getAssociationURI());
					join.setLeftPropertiesURI(leftProperties);
					join.setRightPropertiesURI(rightProperties);
					join.setRightClassURI(rightClass);

					// Prepare for the next iteration
					// The rightClassURI will be the leftClassURI for the
					// subsequent nodes
					leftClass = rightClass;

					// Carrying the right properties forward makes each link's left properties
					// equal the properties requested for the previous class.
					leftProperties = rightProperties;

					FilterNodeDto criterion[] = null;
					// A non-empty navigation criterion becomes a one-element filter array
					// converted against that navigation's class; otherwise the link has no filter
					// array unless it is the first link and a root criterion exists.
					if (navigation[i].getNavCriterion() != null
							&& navigation[i].getNavCriterion().length() > 0) {
						criterion = new FilterNodeDto[1];
						criterion[0] = FilterNodeHelper
								.convertCriterionToFilter(navigation[i]
										.getNavCriterion(), rightClass);
					}

					// On the first link a root criterion widens the array to two entries: index 0
					// keeps the navigation filter or null, index 1 holds the root filter. For
					// example, a root criterion with no criterion on navigation[0] gives [null,
					// rootFilter]; later links never carry the root filter.
					if (i == 0) {
						if (rootCriterion != null) {
							FilterNodeDto[] tempCriterion = criterion;
							criterion = new FilterNodeDto[2];
							criterion[1] = rootCriterion;
							if (tempCriterion != null) {
								criterion[0] = tempCriterion[0];
							} else {
								criterion[0] = null;
							}
						}
					}

					contNav[i] = new ContextNavigationDto();
					contNav[i].setFilterNodeDto(criterion);
					contNav[i].setJoinDto(join);
				}
				// All links go to the RSM access object in one getJoinValues call; paging state,
				// the handle and the rows all come from that single response.
				JoinInstanceHandleDto joinResp = RSMAccessWorker.getRsmAccessObject().getJoinValues(contNav);
				
				response.setMoreToCome(joinResp.isMoreToCome());
				if (response.isMoreToCome()) {
					response.setHandle(joinResp.getResponseHandle());
				} else {
					response.setHandle(-1);
				}
				// visibleIndices goes with the first page only; continuation pages read later
				// through getNext are converted with the one-argument to_InstanceDetail, which
				// receives no index list.
				response.setInstances(DtoTransformationHelper.to_InstanceDetail(joinResp, visibleIndices));
				response.setSuccess(true);
			} else {
				throw DtoTransformationHelper.createGenericServiceFault(
						"GenericServiceFault", "Invalid Message Exception",
						"The parameters passed to the join api's are invalid");
			}
		} catch (InvalidRequestException ire) {
			logger.warning(ire.getMessage());
			ire.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"InvalidRequestException", ire.getMessage(), ire
							.getLocalizedMessage());
		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"TransientException", te.getMessage(), te
							.getLocalizedMessage());
		} catch (UnsupportedEncodingException ue) {
			ue.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"UnsupportedEncodingException", ue.getMessage(), ue
							.getLocalizedMessage());
		} catch (com.ibm.gs.parser.filter.ParseException ex) {
			logger.warning(ex.getMessage());
			ex.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"FilterParseException", ex.getMessage(), ex
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"GenericServiceFault",
					gs.getMessage(), gs.getLocalizedMessage());
		}
		if (gst != null) {
			logger.warning("joinQuery()::" + gst.getErrorCode());
			response.setGenericServiceFault(gst);
			response.setSuccess(false);
		}
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("joinQuery(RootNode root, Navigation[] navigations):: completes");
		return response;
	}

	/**
	 * This api intakes the root node class and returns the instances of the
	 * class with their property values. All properties of the class are used
	 * if the root node does not specify any. This method uses the
	 * getInstanceValueForClass() api.
	 * 
	 * @param RootNode
	 * @return QueryResponse
	 * 
	 */
	protected static QueryResponse simpleQueryClass(RootNode rootNode) {
		QueryResponse response = new QueryResponse();
		if (logger.isLoggable(Level.FINE))
			logger.fine("simpleQueryClass(RootNode root):: starts");
		GenericServiceFaultType gst = null;
		try {

			String classType = rootNode.getRootNodeURI();
			String rootCriterion = rootNode.getRootCriterion();
			
			// The criterion is trimmed before conversion, so surrounding whitespace does not reach
			// the filter parser; a null criterion is passed on as null.
			if(rootCriterion != null) {
				rootCriterion = rootCriterion.trim();
			}
			FilterNodeDto criterion = FilterNodeHelper
					.convertCriterionToFilter(rootCriterion, classType);

			String[] propertyURIs = rootNode.getProperties();

			// With no requested properties the full list from getPropertiesList is used as is;
			// unlike getAllClassProperties, DAF_URI is not put in front.
			if (propertyURIs == null || propertyURIs.length <= 0) {
				// If no property is given, return all the property list.
				propertyURIs = RSMAccessWorker.getPropertiesList(classType);
			}
			InstanceValuesForClassReqDto classRequest = new InstanceValuesForClassReqDto();
			classRequest.setClassName(classType);
			classRequest.setPropertyNames(propertyURIs);

			// The filter is set only when conversion produced one, leaving the request unfiltered
			// otherwise.
			if (criterion != null) {
				classRequest.setFilterNodeDto(criterion);
			}

			InstanceValuesHandleDto instValHandle = RSMAccessWorker.getRsmAccessObject()
					.getInstanceValueForClass(classRequest);

			response.setInstances(DtoTransformationHelper
					.to_InstanceDetail(instValHandle.getPropertyValueDto()));
			response.setMoreToCome(instValHandle.isMoreToCome());
			// As in the other paged lookups, the server handle is returned only while more rows
			// remain, and -1 otherwise.
			if (response.isMoreToCome()) {
				response.setHandle(instValHandle.getResponseHandle());
			} else {
				response.setHandle(-1);
			}
			response.setSuccess(true);
		} catch (InvalidRequestException ire) {
			logger.warning(ire.getMessage());
			ire.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"InvalidRequestException", ire.getMessage(), ire
							.getLocalizedMessage());
		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"TransientException", te.getMessage(), te
							.getLocalizedMessage());
		} catch (UnsupportedEncodingException ue) {
			logger.warning(ue.getMessage());
			ue.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"UnsupportedEncodingException", ue.getMessage(), ue
							.getLocalizedMessage());
		} catch (com.ibm.gs.parser.filter.ParseException ex) {
			logger.warning(ex.getMessage());
			ex.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"FilterParseException", ex.getMessage(), ex
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"GenericServiceFault",
					gs.getMessage(), gs.getLocalizedMessage());
		}
		if (gst != null) {
			logger.warning("simpleQueryClass()::" + gst.getErrorCode());
			response.setGenericServiceFault(gst);
			response.setSuccess(false);
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("simpleQueryClass(RootNode root):: completes");
		return response;
	}

	/**
	 * This api intakes the root node instance and returns the instance of
	 * properties. This method uses the getInstanceDetails() api.
	 * 
	 * @param RootNode
	 * @return QueryResponse
	 * 
	 */
	protected static QueryResponse simpleQueryInstance(RootNode rootNode) {

		if (logger.isLoggable(Level.FINE))
			logger.fine("simpleQueryInstance(RootNode root):: starts");
		QueryResponse response = new QueryResponse();
		GenericServiceFaultType gst = null;
		try {

			// A single instance is read in one call, so on success the response holds one
			// InstanceDetail with no paging: handle -1 and moreToCome false.
			PropertyValueDto propertyValueDto = RSMAccessWorker
					.getInstanceDetails(rootNode.getRootNodeURI(), rootNode
							.getProperties());
			InstanceDetail[] instDetail = new InstanceDetail[1];
			instDetail[0] = DtoTransformationHelper
					.to_InstanceDetail(propertyValueDto);

			response.setInstances(instDetail);
			response.setHandle(-1);
			response.setMoreToCome(false);
			response.setSuccess(true);

		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"TransientException", te.getMessage(), te
							.getLocalizedMessage());
		} catch (InvalidRequestException ire) {
			logger.warning(ire.getMessage());
			ire.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"InvalidRequestException", ire.getMessage(), ire
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"GenericServiceFault", gs.getMessage(), gs
							.getLocalizedMessage());
		}
		if (gst != null) {
			logger.warning("simpleQueryInstance()::" + gst.getErrorCode());
			response.setGenericServiceFault(gst);
			response.setSuccess(false);
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("simpleQueryInstance(RootNode root):: completes");

		return response;
	}

	/**
	 * This api gets all the properties of a class in consideration.
	 * @param classURI
	 * @return array of string
	 * @throws InvalidRequestException
	 * @throws TransientException
	 * @throws GenericServiceFault
	 */
	protected static String[] getAllClassProperties(String classURI) throws InvalidRequestException, TransientException, GenericServiceFault {

		if (logger.isLoggable(Level.FINE))
			logger.fine("getAllClassProperties(String classURI):: starts");
		
		String[] allClassProps = null;
		
		String[] properties = null;
		
		// A null class URI returns null. Otherwise the result is DAF_URI followed by the class's
		// properties in the order getPropertiesList returns them; for example, properties [p1, p2]
		// give [DAF_URI, p1, p2], and a null list gives just [DAF_URI].
		if(classURI != null){
			properties = RSMAccessWorker.getPropertiesList(classURI);
			int propLen = (properties==null)? 0 : properties.length ;
			// One extra slot holds DAF_URI at index 0, which shifts every class property up by one
			// position.
			allClassProps = new String[propLen + 1];
			allClassProps[0] = DAF_URI; 
			for(int i=0; i< propLen; i++) {
				allClassProps[i+1] = properties[i]; 
			}					
		}
		
		if (logger.isLoggable(Level.FINE))
			logger.fine("getAllClassProperties(String classURI):: completes");

		
	
		return allClassProps;
	}


	
	
	// ///////////////////////////////////////////////////////////////
	// ////////////// Delete WEb Service Methods //////////////////
	// ///////////////////////////////////////////////////////////////

	/**
	 * This wrapper member function intakes the array of Delete requests and
	 * calls <code> public static DeleteResponse delete (String uri )</code>
	 * delete functions.
	 * 
	 * @param uri
	 * @return DeleteResponse[]
	 */
	public static DeleteResponse[] delete(String[] uri)
			throws GenericServiceFault {
		// Mirrors query(Query[]): slot i answers uri[i], a WorkManager runs the deletes in
		// parallel with code 4, and without one they run in order through delete(String).
		DeleteResponse[] response = new DeleteResponse[uri.length];

		WorkManager workMgr = getWorkManager();
		if (workMgr == null) {
			// Work Manager is not set. Call the single query method which will
			// run in sequence.
			logger.warning("Work Manager could not be instantiated");
			for (int i = 0; i < uri.length; i++) {
				response[i] = GenericServiceWorker.delete(uri[i]);
			}
		} else {
			try {
				//
				// Get a list of work items to wait on
				//
				ArrayList items = new ArrayList();

				//
				// Create the asynchronous works.
				//
				GenericServiceAsynchronousWork[] asynchWorks = new GenericServiceAsynchronousWork[uri.length];

				WorkItem[] workItems = new WorkItem[uri.length];

				for (int i = 0; i < uri.length; i++) {

					asynchWorks[i] = new GenericServiceAsynchronousWork(
							4, uri[i]);
					workItems[i] = workMgr.startWork(asynchWorks[i]);
					items.add(i, workItems[i]);
				}

				//
				// work until all worked/failed or until timeout
				//
				workMgr.join(items, true, MAX_SERVICE_DELAY);

				//
				// Now pick-up the results
				//
				GenericServiceAsynchronousWork work;
				for (int i = 0; i < uri.length; i++) {

					work = (GenericServiceAsynchronousWork) workItems[i]
							.getResult();

					// Unlike the query batch, the timeout fault text here gives no duration; a
					// work that failed and one that did not finish in time both receive it.
					if ((work != null) && (work.isSuccess())) {
						response[i] = (DeleteResponse) work.getResponse();
					} else {
						response[i] = new DeleteResponse();
						response[i].setSuccess(false);
						response[i]
								.setGenericServiceFault(DtoTransformationHelper
										.createGenericServiceFaultType(
												"ServiceTimeOutException",
												"Service Timed Out",
												"Query service could not be completed"));
					}

					// Released after its response has been read, as in the other batch methods.
					if (work != null) {
						work.release();
					}

				}

			} catch (WorkException e) {
				logger.warning(e.getMessage());
				e.printStackTrace();
				throw DtoTransformationHelper.createGenericServiceFault(
						"WorkException", e.getMessage(), e.getLocalizedMessage());
			} catch (IllegalArgumentException iae) {
				logger.warning(iae.getMessage());
				iae.printStackTrace();
				throw DtoTransformationHelper.createGenericServiceFault(
						"IllegalArgumentException", iae.getMessage(), iae
								.getLocalizedMessage());
			}
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("delete(String[] uri):: completes");
		return response;
	}

	/**
	 * This api intakes the uri and deletes the instance with the passed URI.
	 * This api uses the deleteInstance() api.
	 * 
	 * @param uri
	 * @return DeleteResponse
	 */
	public static DeleteResponse delete(String uri) {

		if (logger.isLoggable(Level.FINE))
			logger.fine("delete(String uri):: starts");

		DeleteResponse deleteResponse = new DeleteResponse();
		GenericServiceFaultType gst = null;
		try {
			// A null or empty URI is rejected before any call to the RSM access object.
			if (uri == null || uri.equals("")) {
				throw DtoTransformationHelper.createGenericServiceFault(
						"Invalid Message Exception", "Invalid Delete Request",
						"Invalid Delete Request:: "
								+ "URI in the delete Query is null or invalid");
			}

			// The URI is recorded before the delete call, so it is still on the response if
			// deleteInstance throws.
			deleteResponse.setUri(uri);

			boolean deleted = RSMAccessWorker.getRsmAccessObject()
					.deleteInstance(uri);
			// Success mirrors the boolean from deleteInstance, so a delete the server declines is
			// reported as success false without a fault.
			deleteResponse.setSuccess(deleted);

		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"TransientException", te.getMessage(), te
							.getLocalizedMessage());
		} catch (InvalidRequestException ire) {
			logger.warning(ire.getMessage());
			ire.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"InvalidRequestException", ire.getMessage(), ire
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(gs
					.getErrorCode(), gs.getMessage(), gs.getLocalizedMessage());
		}
		if (gst != null) {
			logger.warning("delete()::" + gst.getErrorCode());
			deleteResponse.setSuccess(false);
			deleteResponse.setGenericServiceFault(gst);
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("delete(String uri):: completes");

		return deleteResponse;
	}

	// ///////////////////////////////////////////////////////////////
	// ////////////// Query WEb Service Methods //////////////////
	// ///////////////////////////////////////////////////////////////

	/**
	 * This api intakes the handler and returns the next set of values
	 * from the buffer, converted to a QueryResponse according to the type of
	 * the buffered result.
	 * 
	 * @param handle
	 * @return Object
	 * 
	 */
	protected static Object getNext(long handle) throws TransientException,
			InvalidRequestException, SessionTimeoutException,
			GenericServiceFault {
		if (logger.isLoggable(Level.FINE))
			logger.fine("getNext(long handler):: starts");
		QueryResponse value = null;
		QueryResponse qr = null;
		// The RSM access object returns the next buffered chunk for the handle; its runtime type
		// shows which kind of query opened it and decides the conversion below.
		Object response = RSMAccessWorker.getRsmAccessObject()
				.getNext(handle);
		// 1. Check if its from a a class
		if (response instanceof InstanceValueRespDto) {
			qr = new QueryResponse();
			InstanceValueRespDto instValResp = (InstanceValueRespDto) response;

			qr.setInstances(DtoTransformationHelper
					.to_InstanceDetail(instValResp.getPropertyValueDto()));
			qr.setMoreToCome(instValResp.isMoreToCome());
			if (qr.isMoreToCome()) {
				qr.setHandle(handle);
			} else {
				qr.setHandle(-1);
			}
			value = qr;

		} else if (response instanceof PropertyValueDto) {
			// 2. Check if its from a simple query actual instance queries

			qr = new QueryResponse();
			// Instance lookup: a single set of property values, wrapped as one InstanceDetail and
			// marked complete.
			PropertyValueDto pValDto = (PropertyValueDto) response;
			InstanceDetail[] instDetail = new InstanceDetail[1];
			instDetail[0] = DtoTransformationHelper
					.to_InstanceDetail(pValDto);

			qr.setInstances(instDetail);
			qr.setHandle(-1);
			qr.setMoreToCome(false);
			qr.setSuccess(true);
			value = qr;
		}
		// Join page, converted without a visible-index list; paging follows the same handle rule
		// as the class case.
		if (response instanceof JoinInstanceRespDto) {
			JoinInstanceRespDto joinResp = (JoinInstanceRespDto) response;
			qr = new QueryResponse();

			
			qr.setInstances(DtoTransformationHelper.to_InstanceDetail(joinResp));
			qr.setMoreToCome(joinResp.isMoreToCome());
			if (qr.isMoreToCome()) {
				qr.setHandle(handle);
			} else {
				qr.setHandle(-1);
			}
			qr.setSuccess(true);
			value = qr;
		}

		if (logger.isLoggable(Level.FINE))
			logger.fine("getNext(long handler):: completes");
		// Null when the buffered object is none of the three handled types.
		return value;
	}

	// ///////////////////////////////////////////////////////////////
	// ////////////// Insert WEb Service Methods //////////////////
	// ///////////////////////////////////////////////////////////////

	/**
	 * This wrapper member function intakes the array of the insert queries and
	 * call appropriate DAF's insert api.
	 * 
	 * @param Insert[]
	 * @return InsertResponse[]
	 * 
	 */
	public static InsertResponse[] insert(Insert[] insert)
			throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE))
			logger.fine("insert(Insert[] inserts):: starts");
		// Same fan-out as query(Query[]) with code 2: insert[i] is answered in slot i, and a work
		// that fails or does not finish in time yields a ServiceTimeOutException fault.
		InsertResponse[] response = new InsertResponse[insert.length];

		WorkManager workMgr = getWorkManager();
		if (workMgr == null) {
			// Work Manager is not set. Call the single query method which will
			// run in sequence.
			logger.warning("Work Manager could not be instantiated");
			for (int i = 0; i < insert.length; i++) {
				response[i] = GenericServiceWorker.insert(insert[i]);
			}
		} else {
			try {
				//
				// Get a list of work items to wait on
				//
				ArrayList items = new ArrayList();

				//
				// Create the asynchronous works.
				//
				GenericServiceAsynchronousWork[] asynchWorks = new GenericServiceAsynchronousWork[insert.length];

				WorkItem[] workItems = new WorkItem[insert.length];

				for (int i = 0; i < insert.length; i++) {

					asynchWorks[i] = new GenericServiceAsynchronousWork(
							2, insert[i]);
					workItems[i] = workMgr.startWork(asynchWorks[i]);
					items.add(i, workItems[i]);
				}

				//
				// work until all worked/failed or until timeout
				//
				workMgr.join(items, true, MAX_SERVICE_DELAY);

				//
				// Now pick-up the results
				//
				GenericServiceAsynchronousWork work;
				for (int i = 0; i < insert.length; i++) {

					work = (GenericServiceAsynchronousWork) workItems[i]
							.getResult();

					if ((work != null) && (work.isSuccess())) {
						response[i] = (InsertResponse) work.getResponse();
					} else {
						response[i] = new InsertResponse();
						response[i].setSuccess(false);
						response[i]
								.setGenericServiceFault(DtoTransformationHelper
										.createGenericServiceFaultType(
												"ServiceTimeOutException",
												"Service Timed Out",
												"Query service could not be completed"));
					}

					if (work != null) {
						work.release();
					}

				}
			} catch (WorkException e) {
				logger.warning(e.getMessage());
				e.printStackTrace();
				throw DtoTransformationHelper.createGenericServiceFault(
						"WorkException", e.getMessage(), e.getLocalizedMessage());
			} catch (IllegalArgumentException iae) {
				logger.warning(iae.getMessage());
				iae.printStackTrace();
				throw DtoTransformationHelper.createGenericServiceFault(
						"IllegalArgumentException", iae.getMessage(), iae
								.getLocalizedMessage());
			}
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("insert(Insert[] inserts):: completes");
		return response;

	}

	/**
	 * This api intakes the single insert reqest and service it by calling
	 * the createAndAssociate() api.
	 * 
	 * @param Insert
	 * @return InsertResponse
	 * 
	 */
	public static InsertResponse insert(Insert insert) {
		if (logger.isLoggable(Level.FINE))
			logger.fine("insert(Insert inserts):: starts");
		InsertResponse insertResp = new InsertResponse();
		PropertyValueDto property = null;
		AssociationSpecificationDto[] assoc = null;
		GenericServiceFaultType gst = null;
		try {
			// The target URI is required; a null request or a null or empty URI becomes an
			// invalid-request fault in the response.
			if (insert == null || insert.getUri() == null
					|| insert.getUri().equals("")) {
				throw DtoTransformationHelper.createGenericServiceFault(
						"Invalid Message Exaception", "Invalid Insert Request",
						"Invalid Insert Request:: "
								+ "Insert Object in the query is null or invalid");
			}
			String uri = insert.getUri();

			// New details are optional: without them createAndAssociate receives the URI with null
			// properties and null associations.
			InstanceDetail newDetails = insert.getNewDetails();

			// When there are no new details only the uri is passed on;
			// otherwise its properties and associations go with it.

			if (newDetails != null) {

				// Validation runs before any conversion, so details it rejects stop the insert
				// before the RSM access object is called.
				GS_InputValidationHelper.validateInstanceDetail(newDetails);

				if (newDetails.getDetails() != null) {
					// An empty property array also ends as null here, because getPropertyValueDto
					// returns null for it.
					property = GenericServiceWorker
							.getPropertyValueDto(newDetails.getDetails());
				}
				if (newDetails.getAssocs() != null) {
					assoc = DtoTransformationHelper
							.getAssociationSpecificationDto(newDetails
									.getAssocs());
				}
			}
			// The response URI is the value createAndAssociate returns, not a copy of the request
			// URI.
			insertResp.setUri(RSMAccessWorker.getRsmAccessObject()
					.createAndAssociate(uri, property, assoc));
			insertResp.setSuccess(true);

		} catch (InvalidRequestException ire) {
			logger.warning(ire.getMessage());
			ire.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"InvalidRequestException", ire.getMessage(), ire
							.getLocalizedMessage());
		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"TransientException", te.getMessage(), te
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(gs
					.getErrorCode(), gs.getMessage(), gs.getLocalizedMessage());
		}
		if (gst != null) {
			logger.warning("insert()::" + gst.getErrorCode());
			insertResp.setSuccess(false);
			insertResp.setGenericServiceFault(gst);
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("insert(Insert inserts):: completes");
		return insertResp;

	}

	// ///////////////////////////////////////////////////////////////
	// ////////////// Update WEb Service Methods //////////////////
	// ///////////////////////////////////////////////////////////////

	/**
	 * This wrapper member function intakes the array of update queries
	 * requests. This will call api update api of DAF. This intakes the array of
	 * update queries and call update method for single query iteratively.
	 * 
	 * @param Update[]
	 * @return UpdateResponse[]
	 * 
	 */
	public static UpdateResponse[] update(Update[] update)
			throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE))
			logger.fine("update(Update[] updates):: starts");
		// Same fan-out as the other batches with code 3; results come back in input order.
		UpdateResponse[] response = new UpdateResponse[update.length];

		WorkManager workMgr = getWorkManager();
		if (workMgr == null) {
			// Work Manager is not set. Call the single query method which will
			// run in sequence.
			logger.warning("Work Manager could not be instantiated");
			for (int i = 0; i < update.length; i++) {
				response[i] = GenericServiceWorker.update(update[i]);
			}
		} else {
			try {
				//
				// Get a list of work items to wait on
				//
				ArrayList items = new ArrayList();

				//
				// Create the asynchronous works.
				//
				GenericServiceAsynchronousWork[] asynchWorks = new GenericServiceAsynchronousWork[update.length];

				WorkItem[] workItems = new WorkItem[update.length];

				for (int i = 0; i < update.length; i++) {

					asynchWorks[i] = new GenericServiceAsynchronousWork(
							3, update[i]);
					workItems[i] = workMgr.startWork(asynchWorks[i]);
					items.add(i, workItems[i]);
				}

				if (logger.isLoggable(Level.FINE))
					logger.fine("Update :: work item length::" + items.size());

				//
				// work until all worked/failed or until timeout
				//
				workMgr.join(items, true, MAX_SERVICE_DELAY);

				//
				// Now pick-up the results
				//
				GenericServiceAsynchronousWork work;
				for (int i = 0; i < update.length; i++) {

					work = (GenericServiceAsynchronousWork) workItems[i]
							.getResult();

					if ((work != null) && (work.isSuccess())) {
						response[i] = (UpdateResponse) work.getResponse();
					} else {
						response[i] = new UpdateResponse();
						response[i].setSuccess(false);
						response[i]
								.setGenericServiceFault(DtoTransformationHelper
										.createGenericServiceFaultType(
												"ServiceTimeOutException",
												"Service Timed Out",
												"Query service could not be completed"));
					}

					if (work != null) {
						work.release();
					}

				}
			} catch (WorkException e) {
				logger.warning(e.getMessage());
				e.printStackTrace();
				throw DtoTransformationHelper.createGenericServiceFault(
						"WorkException", e.getMessage(), e.getLocalizedMessage());
			} catch (IllegalArgumentException iae) {
				logger.warning(iae.getMessage());
				iae.printStackTrace();
				throw DtoTransformationHelper.createGenericServiceFault(
						"IllegalArgumentException", iae.getMessage(), iae
								.getLocalizedMessage());
			}
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("update(Update[] updates):: completes");
		return response;
	}

	/**
	 * This api intakes the single update requests. This gets the atributes
	 * associations and call the updateInstance() api of the DAF.
	 * 
	 * @param updateRequest
	 * @return UpdateResponse
	 * 
	 */
	public static UpdateResponse update(Update updateRequest) {
		if (logger.isLoggable(Level.FINE))
			logger.fine("update(Update updateRequest):: starts");
		UpdateResponse updateResponse = new UpdateResponse();
		PropertyValueDto newPropVal = null;

		PropertyValueDto oldPropVal = null;

		AssociationSpecificationDto[] newAsc = null;

		AssociationSpecificationDto[] oldAsc = null;

		GenericServiceFaultType gst = null;
		try {
			// The URI is required, and at least one of new and old details must be present; either
			// missing case becomes an invalid-request fault.
			if (updateRequest == null || updateRequest.getUri() == null
					|| updateRequest.getUri().equals("")) {
				throw DtoTransformationHelper.createGenericServiceFault(
						"Invalid Message Exaception", "Invalid Update Request",
						"Invalid Update Request:: "
								+ "Update Object in the query is null or invalid");
			}
			String uri = updateRequest.getUri();
			InstanceDetail newDetails = updateRequest.getNewDetails();
			InstanceDetail oldDetails = updateRequest.getOldDetails();
			if (newDetails == null && oldDetails == null) {
				// throw an exception
				throw DtoTransformationHelper.createGenericServiceFault(
						"Invalid Message Exaception", "Invalid Update Request",
						"Invalid Update Request:: "
								+ "Both new and old details in the Update query is null. Atleast one should be there");
			}

			// New and old sides are handled alike: each present side is validated, then its
			// properties and associations are converted; an absent side leaves both its values
			// null.
			if (newDetails != null) {
				GS_InputValidationHelper.validateInstanceDetail(newDetails);

				if (newDetails.getDetails() != null) {
					newPropVal = GenericServiceWorker
							.getPropertyValueDto(newDetails.getDetails());
				}
				if (newDetails.getAssocs() != null) {
					newAsc = DtoTransformationHelper
							.getAssociationSpecificationDto(newDetails
									.getAssocs());
				}
			}
			if (oldDetails != null) {

				GS_InputValidationHelper.validateInstanceDetail(oldDetails);

				if (oldDetails.getDetails() != null) {
					oldPropVal = GenericServiceWorker
							.getPropertyValueDto(oldDetails.getDetails());
				}
				if (oldDetails.getAssocs() != null) {
					oldAsc = DtoTransformationHelper
							.getAssociationSpecificationDto(oldDetails
									.getAssocs());
				}
			}
			// Arguments go in the order new properties, new associations, old properties, old
			// associations, so updateInstance receives both the replacement values and the prior
			// state.
			boolean updated = RSMAccessWorker.getRsmAccessObject()
					.updateInstance(uri, newPropVal, newAsc, oldPropVal,
							oldAsc);
			// Success follows the returned boolean; the URI is set only when updateInstance
			// returns without throwing.
			updateResponse.setSuccess(updated);
			updateResponse.setUri(uri);
		} catch (InvalidRequestException ire) {
			logger.warning(ire.getMessage());
			ire.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"InvalidRequestException", ire.getMessage(), ire
							.getLocalizedMessage());
		} catch (TransientException te) {
			logger.warning(te.getMessage());
			te.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(
					"TransientException", te.getMessage(), te
							.getLocalizedMessage());
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(gs
					.getErrorCode(), gs.getMessage(), gs.getLocalizedMessage());
		}
		if (gst != null) {
			logger.warning("update()::" + gst.getErrorCode());
			updateResponse.setSuccess(false);
			updateResponse.setGenericServiceFault(gst);
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("update(Update updateRequest):: completes");
		return updateResponse;
	}

	/**
	 * This api converts the PropValue to the PropertyValueDto.
	 * 
	 * @param propVal
	 * @return PropertyValueDto
	 */
	protected static PropertyValueDto getPropertyValueDto(PropValue[] propVal) {
		PropertyValueDto property = null;
		// Builds two parallel arrays with matching indices; for example, [(p1, v1), (p2, v2)]
		// gives names [p1, p2] and values [v1, v2]. A null or empty input returns null rather than
		// an empty DTO.
		if (propVal != null && propVal.length > 0) {
			property = new PropertyValueDto();
			String[] propertyNames = new String[propVal.length];
			String[] propertyValues = new String[propVal.length];
			for (int i = 0; i < propVal.length; i++) {
				propertyNames[i] = propVal[i].getPropertyURI();
				propertyValues[i] = propVal[i].getValue();
			}
			property.setPropertyName(propertyNames);
			property.setPropertyValue(propertyValues);
		}
		return property;
	}

	// ///////////////////////////////////////////////////////////////
	// ////////////// RT WEb Service Methods ////////////////////////
	// ///////////////////////////////////////////////////////////////

	/**
	 * This wrapper intakes the array retrieveCurrnetData requests and would
	 * call retrieveCurrenData().
	 * 
	 * @param RetrieveCurrentData[]
	 * @return RetrieveCurrentDataResponse[]
	 * 
	 */
	public static RetrieveCurrentDataResponse[] retrieveCurrentData(
			RetrieveCurrentData[] retrieves) {
		if (logger.isLoggable(Level.FINE))
			logger.fine("retrieveCurrentData(RetrieveCurrentData[] retrieves):: starts");
		// Runs the requests one after another on the calling thread; no WorkManager is used for
		// current data.
		RetrieveCurrentDataResponse[] retrieveCurrentDataResponse = new RetrieveCurrentDataResponse[retrieves.length];
		for (int i = 0; i < retrieves.length; i++) {
			retrieveCurrentDataResponse[i] = retrieveCurrentData(retrieves[i]);
		}
		if (logger.isLoggable(Level.FINE))
			logger.fine("retrieveCurrentData(RetrieveCurrentData[] retrieves):: completes");
		return retrieveCurrentDataResponse;
	}

	/**
	 * This method intakes the retrieveCurrentData queries. The current data
	 * requests are validated when no subscription handle is given, then the
	 * data is read synchronously.
	 * 
	 * @param RetrieveCurrentData
	 * @return RetrieveCurrentDataResponse
	 */
	public static RetrieveCurrentDataResponse retrieveCurrentData(
			RetrieveCurrentData retrieveCurrentData) {
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("retrieveCurrentData(RetrieveCurrentData retrieveCurrentData):: starts");
		RetrieveCurrentDataResponse retrieveCurrentDataResponse = new RetrieveCurrentDataResponse();
		GenericServiceFaultType gst = null;
		try {
			if (retrieveCurrentData != null) {
				// A negative subscription handle means the request itself must describe what to
				// read, so its current-data requests are validated; with a handle of zero or more
				// validation is skipped and the request goes straight to RTAccessWorker.
				if (retrieveCurrentData.getSubscriptionHandle() < 0) {
					GS_InputValidationHelper
							.validateCurrentDataRequest(retrieveCurrentData
									.getCurrentDataRequests());
				}
				// The response from RTAccessWorker replaces the empty one created above, and
				// success is then set on it.
				retrieveCurrentDataResponse = RTAccessWorker
						.getSynchronousReadData(retrieveCurrentData);
			}
			retrieveCurrentDataResponse.setSuccess(true);
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(gs
					.getErrorCode(), gs.getMessage(), gs.getLocalizedMessage());
		}

		if (gst != null) {
			logger.warning("retrieveCurrentData()::" + gst.getErrorCode());
			retrieveCurrentDataResponse.setGenericServiceFault(gst);
			retrieveCurrentDataResponse.setSuccess(false);
		}
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("retrieveCurrentData(RetrieveCurrentData retrieveCurrentData):: completes");
		return retrieveCurrentDataResponse;
	}

	/**
	 * This wrapper intakes the array retrieveHistoricalData requests and would
	 * call retrieveHistoricalData().
	 * 
	 * @param RetrieveHistoricalData[]
	 * @return RetrieveHistoricalDataResponse[]
	 * 
	 */
	public static RetrieveHistoricalResponse[] retrieveHistoricalData(
			RetrieveHistorical[] retrieveHistorical) {
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("retrieveHistoricalData(RetrieveHistorical[] retrieves):: starts");
		// Sequential like retrieveCurrentData, with one response per request in the same order.
		RetrieveHistoricalResponse[] retrieveHistoricalResponse = new RetrieveHistoricalResponse[retrieveHistorical.length];
		for (int i = 0; i < retrieveHistorical.length; i++) {
			retrieveHistoricalResponse[i] = retrieveHistoricalData(retrieveHistorical[i]);
		}
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("retrieveHistoricalData(RetrieveHistorical[] retrieves):: completes");
		return retrieveHistoricalResponse;
	}

	/**
	 * This method intakes the retrieveHistoricalData requests. This will
	 * call getHistoricalData() api.
	 * 
	 * @param RetrieveHistoricalData
	 * @return RetrieveHistoricalDataResponse
	 */
	public static RetrieveHistoricalResponse retrieveHistoricalData(
			RetrieveHistorical retrieveHistorical) {
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("retrieveHistoricalData(RetrieveHistorical retrieve):: starts");
		RetrieveHistoricalResponse responseObject = new RetrieveHistoricalResponse();
		GenericServiceFaultType gst = null;
		try {
			boolean instanceURIMissing = false;
			// instanceURIMissing is set only when neither a non-empty multiple-URI array nor a
			// non-empty single URI is given; either one alone is enough.
			if (retrieveHistorical != null
					&& (retrieveHistorical.getMultipleInstancesURI() == null || retrieveHistorical
					.getMultipleInstancesURI().length <= 0)) {
				if (retrieveHistorical.getInstanceURI() == null
						|| retrieveHistorical.getInstanceURI().length() <= 0) {
					instanceURIMissing = true;
				}
			}
			// A request is accepted only with a URI source, a non-empty property and a historical
			// request; the null check on retrieveHistorical comes first, so the later getters are
			// never reached on a null request.
			if (retrieveHistorical == null || instanceURIMissing
					|| retrieveHistorical.getProperty() == null
					|| retrieveHistorical.getProperty().length() <= 0
					|| retrieveHistorical.getHistoricalRequest() == null) {

				throw DtoTransformationHelper
						.createGenericServiceFault(
								"Invalid Message Exaception",
								"Invalid RetrieveHistorical Request",
								"Invalid RetrieveHistorical request:: "
										+ "RetrieveHistorical Object in the query is null or invalid");
			}
			HistoricalDataRequest historicalRequest = retrieveHistorical
					.getHistoricalRequest();
			// The historical request itself needs at least one aggregate ID and a time range.
			if (historicalRequest.getAggregateIDs() == null
					|| historicalRequest.getAggregateIDs().length <= 0
					|| historicalRequest.getTimeRange() == null) {

				throw DtoTransformationHelper
						.createGenericServiceFault(
								"Invalid Message Exaception",
								"Invalid HistoricalDataRequest Object",
								"Invalid HistoricalDataRequest Object:: "
										+ "HistoricalDataRequest Object in the query is null or invalid");
			}
			String[] instanceURIs = retrieveHistorical
					.getMultipleInstancesURI();
			String property = retrieveHistorical.getProperty();
			// The multiple-URI array takes precedence over the single URI when both are set, and
			// its results are returned as a list.
			if (instanceURIs != null && instanceURIs.length > 0) {
				HistoricalData[] historicalData = HSTAccessWorker
						.getHistoricalData(instanceURIs, property, historicalRequest);
				responseObject.setHistoricalDataList(historicalData);
				responseObject.setSuccess(true);
			} else {
				// Single URI: the URI and property are echoed on the response, the URI is wrapped
				// in a one-element array, and only the data of the first returned entry is used.
				String instanceURI = retrieveHistorical
						.getInstanceURI();
				responseObject
						.setInstanceURI(instanceURI);
				responseObject.setProperty(property);
				HistoricalData[] historicalData = HSTAccessWorker
						.getHistoricalData(new String[] { instanceURI },
								property, historicalRequest);
				if (historicalData != null && historicalData.length >= 1) {
					responseObject.setHistoricalData(historicalData[0]
							.getHData());
					responseObject.setSuccess(true);
				} else {
					// No data for the single URI yields success false with no fault attached.
					responseObject.setSuccess(false);
				}
			}
		} catch (GenericServiceFault gs) {
			logger.warning(gs.getMessage());
			gs.printStackTrace();
			gst = DtoTransformationHelper.createGenericServiceFaultType(gs
					.getErrorCode(), gs.getMessage(), gs.getLocalizedMessage());
		}
		if (gst != null) {
			logger.warning("retrieveHistoricalData()::" + gst.getErrorCode());
			responseObject.setSuccess(false);
			responseObject.setGenericServiceFault(gst);
		}
		if (logger.isLoggable(Level.FINE))
			logger
					.fine("retrieveHistoricalData(RetrieveHistorical retrieve):: completes");
		return responseObject;
	}

}
