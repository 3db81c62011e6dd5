/*
 * Reads current real-time values for a generic service through sessions that are identified by a
 * numeric subscription handle. getSynchronousReadData is the entry point. It splits each request
 * into subscribe and unsubscribe lists, and either opens a new session (handle -1) or updates the
 * session found by an existing handle. It then reads that session synchronously and converts the
 * results into response DTOs. The RTAccessUtil and the naming context are created lazily and
 * cached in static fields. Every checked failure is rethrown as a GenericServiceFault named after
 * the exception.
 */
package com.ibm.gs.workers;

import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.CurrentDataResponse;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.OPCDataValue;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDto;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList;
import com.ibm.iif.ims.adapt.rt.dto.ValueTripletDto;
import com.ibm.iif.rtaccess.adapter.RTAccessSession;
import com.ibm.iif.rtaccess.adapter.RTAccessUtil;
import com.ibm.swservices.exception.EventPropagatorException;
import com.ibm.swservices.exception.InvalidInactiveTimeIntervalException;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.SessionTimeoutException;
import com.ibm.swservices.exception.TransientException;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class RTAccessWorker {
	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008.";
	/**
	 * Created on first call to getRTAccessUtil and shared by all sessions after that.
	 */
	public static RTAccessUtil rtAccessUtil = null;
	private static final Logger logger = Logger.getLogger(RTAccessWorker.class.getName());
	/**
	 * Built once by getSessionCtx and reused for every new session.
	 */
	private static InitialContext sessionCtx = null;

	public static final String INITIAL_CONTEXT_FACTORY;
	public static final String PROVIDER_URL;
	public static final String SECURITY_PRINCIPAL;
	public static final String SECURITY_CREDENTIALS;
	/**
	 * The 30000 default is replaced in the static block below, before any method can use it.
	 */
	private static long INTERVAL = 30000;
	static {
		RsmConfig rsmConfig = new RsmConfig();
		HashMap rsmParam = rsmConfig.getContextParameters("GenericServiceConfig");

		INITIAL_CONTEXT_FACTORY = (String) rsmParam.get("initilContextFactory");
		PROVIDER_URL = (String) rsmParam.get("providerURL");
		SECURITY_PRINCIPAL = RsmConfig.getHSDAApplicationSecurityPrincipal();
		SECURITY_CREDENTIALS = RsmConfig.getHSDAApplicationSecurityCredentials();
		long maxInterval = RsmConfig.getMaxHSDAInactiveInterval();
		// Sessions are created with an inactivity interval 5000 ms shorter than the configured
		// maximum. For example, a maximum of 60000 gives 55000.
		INTERVAL = maxInterval - 5000;

	}

	/**
	 * Builds the context on first call only. A blank or missing factory falls back to a fixed
	 * default factory class. Provider URL, principal and credentials are added only when
	 * non-empty, so unset settings are left to the environment defaults.
	 */
	public static synchronized InitialContext getSessionCtx() throws NamingException {
		if (sessionCtx == null) {
			Hashtable env = new Hashtable();
			if (INITIAL_CONTEXT_FACTORY != null && !INITIAL_CONTEXT_FACTORY.equals("")) {
				env.put(Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY);
			} else {
				env.put(Context.INITIAL_CONTEXT_FACTORY,
						"com.ibm.websphere.naming.WsnInitialContextFactory");
			}

			if (PROVIDER_URL != null && !PROVIDER_URL.equals("")) {
				env.put(Context.PROVIDER_URL, PROVIDER_URL);
			}
			if (SECURITY_PRINCIPAL != null && !SECURITY_PRINCIPAL.equals("")) {
				env.put(Context.SECURITY_PRINCIPAL, SECURITY_PRINCIPAL);
			}

			if (SECURITY_CREDENTIALS != null && !SECURITY_CREDENTIALS.equals("")) {
				env.put(Context.SECURITY_CREDENTIALS, SECURITY_CREDENTIALS);
			}

			sessionCtx = new InitialContext(env);
		}

		return sessionCtx;
	}

	/**
	 * Synchronized so concurrent first callers share a single RTAccessUtil.
	 */
	public static synchronized RTAccessUtil getRTAccessUtil() throws TransientException {
		if (rtAccessUtil == null) {
			rtAccessUtil = new RTAccessUtil();
		}
		return rtAccessUtil;
	}

	/**
	 * Returns an empty response when retrieve is null. Otherwise the response starts with the
	 * caller's handle, which is replaced only when a new session is created.
	 */
	public static RetrieveCurrentDataResponse getSynchronousReadData(RetrieveCurrentData retrieve)
			throws GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getSynchronousReadData(RetrieveCurrentData retrieve)");
		}
		RetrieveCurrentDataResponse response = new RetrieveCurrentDataResponse();
		RTAccessSession session = null;
		CurrentValueRequestDtoList subscribeList = null;
		CurrentValueRequestDtoList unSubscribeList = null;

		try {
			if (retrieve != null) {
				response.setSubscriptionHandle(retrieve.getSubscriptionHandle());
				// A handle of -1 means the caller has no session yet. Any other value is looked up
				// as an existing session.
				if (retrieve.getSubscriptionHandle() != -1) {
					session = getRTAccessUtil()
							.getRTAccessSession(retrieve.getSubscriptionHandle());
				}
				CurrentDataRequest[] currentDataRequest = retrieve.getCurrentDataRequests();
				// && binds tighter than ||. This block runs when there are requests, or when the
				// handle is -1 even if there are no requests. With an existing handle and no
				// requests, the code goes straight to the read below.
				if (currentDataRequest != null && currentDataRequest.length > 0 || retrieve.getSubscriptionHandle() == -1) {
					subscribeList = new CurrentValueRequestDtoList();
					unSubscribeList = new CurrentValueRequestDtoList();
					getCurrentValueRequestDtoList(currentDataRequest, subscribeList, unSubscribeList);
					// A new session needs at least one subscribe entry and no unsubscribe entries.
					// Either fault is thrown inside the try but is not caught by any handler
					// below, so it reaches the caller unchanged.
					if (retrieve.getSubscriptionHandle() == -1) {
						if (unSubscribeList != null && unSubscribeList.size() > 0) {
							// unsubscription is not allowed without subscription.
							throw new GenericServiceFault("GenericServiceFault",
									"Invalid Input data",
									"No subscription exist, hence UnSubcription not allowed");
						} else if (subscribeList == null || !(subscribeList.size() > 0)) {
							throw new GenericServiceFault(
									"GenericServiceFault",
									"Invalid Input data",
									"No Subscription Exist. Measurement Instances should subscribe before fetching current data");
						}
						// The session is created with the shortened inactivity interval and the
						// cached naming context. Its handle is returned so the caller can reuse
						// the session on later calls.
						session = getRTAccessUtil().createRTAccessSession(INTERVAL,
								"GenericService", getSessionCtx(), true);
						long sbHandle = session.getSessionHandle();
						session.registerSynchronouseRead(subscribeList);
						response.setSubscriptionHandle(sbHandle);
					} else {

						// On an existing session, additions are applied before removals. A false
						// result from addToSynchronousRead is turned into a fault.
						if (subscribeList != null && subscribeList.size() > 0) {
							boolean result = session.addToSynchronousRead(subscribeList);
							if (!result) {
								throw new GenericServiceFault("GenericServiceFault",
										"New Subscription Failed",
										"Subscription of new Entries failed. Measurement Instances subscription data may be invalid.");
							}
						}

						// Should do the unsubcription before fetching the
						// data.
						if (unSubscribeList != null && unSubscribeList.size() > 0) {
							session.deleteSubscribedItems(unSubscribeList);
						}
					}

				}
				// Both the new-session path and the existing-session path end here, so every call
				// that has a request performs exactly one read.
				response.setCurrentDataResponses(getRealTimeValue(session.synchronousReadData()));
			}

		} catch (InvalidRequestException invReqExcep) {
			// Each handler logs the exception type and rethrows it as a GenericServiceFault. The
			// exception's simple class name becomes the fault name, so callers can tell the causes
			// apart.
			logger.warning("getSynchronousReadData()::InvalidRequestException");
			throw DtoTransformationHelper.createGenericServiceFault("InvalidRequestException",
					invReqExcep.getMessage(), invReqExcep.getLocalizedMessage());
		} catch (TransientException trnsExcep) {
			logger.warning("getSynchronousReadData()::TransientException");
			throw DtoTransformationHelper.createGenericServiceFault("TransientException",
					trnsExcep.getMessage(), trnsExcep.getLocalizedMessage());
		} catch (RemoteException rmtExcep) {
			rmtExcep.printStackTrace();
			logger.warning("getSynchronousReadData()::RemoteException");
			throw DtoTransformationHelper.createGenericServiceFault("RemoteException",
					rmtExcep.getMessage(), rmtExcep.getLocalizedMessage());
		} catch (NamingException namExcep) {
			logger.warning("getSynchronousReadData()::NamingException");
			throw DtoTransformationHelper.createGenericServiceFault("NamingException",
					namExcep.getMessage(), namExcep.getLocalizedMessage());
		} catch (CreateException crtExcep) {
			logger.warning("getSynchronousReadData()::CreateException");
			throw DtoTransformationHelper.createGenericServiceFault("CreateException",
					crtExcep.getMessage(), crtExcep.getLocalizedMessage());
		} catch (EventPropagatorException eventPrpExcep) {
			logger.warning("getSynchronousReadData()::EventPropagatorException");
			throw DtoTransformationHelper.createGenericServiceFault("EventPropagatorException",
					eventPrpExcep.getMessage(), eventPrpExcep.getLocalizedMessage());
		} catch (InvalidInactiveTimeIntervalException inActiveExcep) {
			logger.warning("getSynchronousReadData()::InvalidInactiveTimeIntervalException");
			throw DtoTransformationHelper.createGenericServiceFault(
					"InvalidInactiveTimeIntervalException", inActiveExcep.getMessage(),
					inActiveExcep.getLocalizedMessage());
		} catch (SessionTimeoutException sessionExcep) {
			logger.warning("getSynchronousReadData()::SessionTimeoutException");
			throw DtoTransformationHelper.createGenericServiceFault("SessionTimeoutException",
					sessionExcep.getMessage(), sessionExcep.getLocalizedMessage());
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : getSynchronousReadData(RetrieveCurrentData retrieve)");
		}
		return response;
	}

	/**
	 * Fills the two caller-supplied lists in place; both must be non-null when there are requests.
	 * A null or empty request array leaves them untouched. An entry whose flag is neither
	 * SUBSCRIBE nor UNSUBSCRIBE is skipped.
	 */
	protected static void getCurrentValueRequestDtoList(CurrentDataRequest[] currentDataRequest,
			CurrentValueRequestDtoList subscribeList, CurrentValueRequestDtoList unSubscribeList) {
		if (logger.isLoggable(Level.FINE)) {
			logger
					.fine("Start processing : getCurrentValueRequestDtoList(CurrentDataRequest[] currentDataRequest,CurrentValueRequestDtoList subscribeList, CurrentValueRequestDtoList unSubscribeList )");
		}
		if (currentDataRequest != null && currentDataRequest.length > 0) {
			for (int i = 0; i < currentDataRequest.length; i++) {
				CurrentValueRequestDto requestDto = new CurrentValueRequestDto();
				requestDto.setInstance(currentDataRequest[i].getInstanceURI());
				requestDto.setProperty(currentDataRequest[i].getProperty());
				// Flags are compared with ==, so an entry goes to one list at most.
				if (currentDataRequest[i].getSubscribe() == CurrentDataRequest.SUBSCRIBE) {
					subscribeList.addCurrentValueRequestDto(requestDto);
				} else if (currentDataRequest[i].getSubscribe() == CurrentDataRequest.UNSUBSCRIBE) {
					unSubscribeList.addCurrentValueRequestDto(requestDto);
				}
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger
					.fine("Stop processing : getCurrentValueRequestDtoList(CurrentDataRequest[] currentDataRequest,CurrentValueRequestDtoList subscribeList, CurrentValueRequestDtoList unSubscribeList )");
		}
	}

	/**
	 * Maps each client handle to one response, keeping list order. Returns null rather than an
	 * empty array when the list is null or empty.
	 */
	protected static CurrentDataResponse[] getRealTimeValue(ClientHandleDtoList clientHandleDtoList) {
		if (logger.isLoggable(Level.FINE)) {
			logger
					.fine("Start processing : getRealTimeValue(ClientHandleDtoList clientHandleDtoList)");
		}
		CurrentDataResponse response[] = null;
		if (clientHandleDtoList != null && clientHandleDtoList.size() > 0) {

			response = new CurrentDataResponse[clientHandleDtoList.size()];
			for (int i = 0; i < clientHandleDtoList.size(); i++) {

				response[i] = new CurrentDataResponse();
				ClientHandleDto clientHandleDto = clientHandleDtoList.getClientHandleDto(i);
				response[i].setInstanceURI(clientHandleDto.getInstanceName());
				response[i].setProperty(clientHandleDto.getPropertyName());

				OPCDataValue[] values = null;
				ValueTripletDto[] valueTripletDto = clientHandleDto.getValues();
				// A handle with no value triplets gets a null current value, not an empty array.
				if (valueTripletDto != null && valueTripletDto.length > 0) {
					values = new OPCDataValue[valueTripletDto.length];
					for (int k = 0; k < valueTripletDto.length; k++) {
						values[k] = getOPCDataValueReal(valueTripletDto[k]);
					}
				}

				response[i].setCurrentValue(values);
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger
					.fine("Stop processing : getRealTimeValue(ClientHandleDtoList clientHandleDtoList)");
		}
		return response;
	}

	/**
	 * Returns null for a null triplet after logging a warning, so the response array can hold null
	 * entries.
	 */
	protected static OPCDataValue getOPCDataValueReal(ValueTripletDto request) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getOPCDataValueReal(ValueTripletDto request)");
		}
		OPCDataValue value = null;
		if (request != null) {
			value = new OPCDataValue();
			// Concatenating with the empty string turns the value into its text form, whatever its
			// runtime type.
			value.setValue("" + request.getValue());
			value.setOpcQuality(request.getOpcQuality());
			value.setOpcTimestamp(request.getOpcTimeStamp());
			value.setType(request.getDataType());
		} else {
			logger.warning("getOPCDataValue(): ValueTripletDto is null");
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Stop processing : getOPCDataValueReal(ValueTripletDto request)");
		}
		return value;
	}
}
