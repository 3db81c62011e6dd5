/*
 * Answers resource-model queries for a generic service through one lazily created RsmAccess shared
 * by every static method. getRsmAccessObject creates or returns that instance, and each query goes
 * through it. getPropertiesList lists a class's property URIs and appends the configured type
 * property. getInstanceDetails resolves an instance's type, fills in a default property list when
 * none is given, and returns the first property-value result. The type and URI property names are
 * read once from the "GenericServiceConfig" context when the class loads.
 */
package com.ibm.gs.workers;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.RsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.TransientException;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RSMAccessWorker {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008.";

	private static final Logger logger = Logger.getLogger(RSMAccessWorker.class.getName());

	/**
	 * Created on first use by getRsmAccessObject and then kept for the life of the class;
	 * getInstanceDetails(String, String[]) reads this field directly instead of calling the
	 * getter.
	 */
	private static RsmAccess rsmAccess = null;

	public static final String RDF_TYPE;
	public static final String URI_URI;

	static {
		// Both constants come from the "GenericServiceConfig" context, so they are fixed once the
		// class is initialised and later configuration changes are not seen.
		RsmConfig rsmConfig = new RsmConfig();
		HashMap rsmParam = rsmConfig.getContextParameters("GenericServiceConfig");

		RDF_TYPE = (String) rsmParam.get("typeProperty");
		URI_URI = (String) rsmParam.get("uriProperty");
	}

	/**
	 * Method getRsmAccessObject.
	 * 
	 * @return RSMAcess
	 * @throws TransientException
	 * @throws GenericServiceFault
	 */
	public static synchronized RsmAccess getRsmAccessObject() throws TransientException,
			GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getRsmAccessObject()");
		}
		// The method is synchronized, so callers racing on first use create a single instance and
		// all of them share it afterwards.
		if (rsmAccess == null) {
			rsmAccess = new RsmAccess();

		}
		if (rsmAccess == null) {
			logger.warning("RsmAccess object could not be created");
			throw DtoTransformationHelper.createGenericServiceFault(
					"GenericServiceFault",
					"RsmAccess object is null",
					"Failed to get RsmAccess object from the pool");

		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : getRsmAccessObject()");
		}
		return rsmAccess;
	}

	/**
	 * Method getPropertiesList.
	 * 
	 * @param classURI
	 * @return String[]
	 * @throws InvalidRequestException
	 * @throws TransientException
	 * @throws GenericServiceFault
	 */
	public static String[] getPropertiesList(String classURI) throws InvalidRequestException,
			TransientException, GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getPropertiesList(String classURI)");
		}

		ClassInformationDto classInfo = null;
		InformationTripletDto property[] = null;
		String[] propertyList = null;

		RsmAccess rsmAccess = getRsmAccessObject();
		// A null result is not treated as an error here; it leads to the null return described
		// below.
		classInfo = rsmAccess.getSpecificClassProperties(classURI);

		if (classInfo != null) {
			property = classInfo.getProperties();
			if (property != null && property.length > 0) {
				// The array is one slot longer than the property list so the type property can be
				// added. For example, a class with 3 properties yields 4 entries: the 3 property
				// URIs at indexes 0 to 2, then RDF_TYPE at index 3.
				propertyList = new String[property.length + 1];
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Got properties list for: " + classURI);
				}
				for (int i = 0; i < property.length; i++) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("property[" + i + "]: " + property[i].getUri());
					}

					propertyList[i] = property[i].getUri();
				}
				// The last slot always holds the type property, so callers get the instance's type
				// back with its values.
				propertyList[propertyList.length - 1] = RDF_TYPE;
			} else {
				logger.warning("getPropertiesList()::Invalid properties List or null values");
				// A class with no properties still yields a one-element list holding only the URI
				// property.
				propertyList = new String[] { URI_URI };
			}
		} else {
			// propertyList stays null on this path, so callers receive null rather than an empty
			// array.
			logger.warning("getPropertiesList()::ClassInformationDto is null");
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : getPropertiesList(String classURI)");
		}

		return propertyList;
	}

	public static String getType(String classURI) throws TransientException,
			InvalidRequestException, GenericServiceFault {
		RsmAccess rsmAccess = getRsmAccessObject();

		return rsmAccess.getType(classURI);
	}

	public static InstanceValuesHandleDto getAssociatedInstance(
			AssociatedInstanceValuesReqDto assocReq, FilterNodeDto fNode)
			throws InvalidRequestException, TransientException, GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger
					.fine("Start processing : getAssociatedInstance(AssociatedInstanceValuesReqDto assocReq, FilterNodeDto filter)");
		}
		PropertyValueDto[] propVal = null;

		// The filter is set on the caller's request object, so the argument is changed as a side
		// effect.
		assocReq.setFilter(fNode);

		RsmAccess rsmAccess = getRsmAccessObject();
		InstanceValuesHandleDto associatedInstance = rsmAccess.getAssociatedInstanceValues(assocReq);

		if ((propVal = associatedInstance.getPropertyValueDto()) != null) {
			associatedInstance.setPropertyValueDto(propVal);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger
					.fine("End processing : getAssociatedInstance(AssociatedInstanceValuesReqDto assocReq, FilterNodeDto filter)");
		}

		return associatedInstance;
	}

	public static PropertyValueDto getInstanceDetails(String uri, String[] properties)
			throws TransientException, InvalidRequestException, GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getInstanceDetails(String uri, String[] properties)");
		}
		PropertyValueDto propertyValue = null;

		/*
		 * For getting property List Internally
		 */
		String type = getType(uri);
		// With a null or empty property list, the list is built from the type that getType
		// returned for this URI. That list includes the type property at its end.
		if (properties == null || properties.length <= 0) {
			properties = getPropertiesList(type);
		}

		/*
		 * Fetching instance details
		 */
		InstancePropertiesReqDtoList iprList = new InstancePropertiesReqDtoList();
		InstancePropertiesReqDto ipr = new InstancePropertiesReqDto();
		iprList.add(ipr);
		ipr.setInstanceURI(uri);
		ipr.setPropertiesURI(properties);
		// The static rsmAccess field is set at this point because getType has just gone through
		// getRsmAccessObject. Only one request is sent, so only the first result is used, and null
		// is returned when there are no results.
		PropertyValueDto[] propValDtoArray = rsmAccess.getInstanceProperties(iprList);
		if (propValDtoArray != null && propValDtoArray.length > 0) {
			propertyValue = propValDtoArray[0];
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : getInstanceDetails(String uri, String[] properties)");
		}
		return propertyValue;
	}

	public static PropertyValueDto getInstanceDetails(ResourceID rid, String[] properties)
			throws InvalidRequestException, TransientException, GenericServiceFault {
		if (logger.isLoggable(Level.FINE)) {
			logger
					.fine("Start processing : getInstanceDetails(ResourceID rid, String[] properties)");
		}
		PropertyValueDto propertyValue = null;

		/*
		 * For getting URI
		 */
		RsmAccess rsmAccess = getRsmAccessObject();
		// The resource ID is turned into a URI first; the lookup itself is handled by the URI
		// overload.
		String uri = rsmAccess.getURI(rid);
		propertyValue = getInstanceDetails(uri, properties);
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : getInstanceDetails(ResourceID rid, String[] properties)");
		}
		return propertyValue;
	}
}
