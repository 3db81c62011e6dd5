/*
 * Validates incoming service requests and throws a GenericServiceFault, built by
 * DtoTransformationHelper, at the first invalid item; a normal return means the input passed. Each
 * check fills in the fault's code, message and detail text, so callers can pass it straight back
 * to the client.
 */
package com.ibm.gs.helpers;

import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Navigation;

public class GS_InputValidationHelper {

	private static final String COPYRIGHT = "(C) Copyright Example Holdings 2007, 2008.";

	/**
	 * Requires a non-empty array in which each element is non-null and has a non-empty association
	 * URI. When isTypeRequired is set, each element also needs a non-empty association type.
	 * Elements are checked in order, so the first bad one decides which fault message is sent.
	 */
	public static void validateNavigation(Navigation[] navigations, boolean isTypeRequired) throws GenericServiceFault{
		if(navigations != null && navigations.length > 0){
			for(int i = 0; i<navigations.length; i++){
				if(navigations[i] != null && navigations[i].getAssociationURI() != null && !navigations[i].getAssociationURI().equals("")){
					//No fault
				}else{
					throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exception",
							"Invalid Query Request",
							"Invalid Query Request:: Navigation uri in the query is null or invalid");
				}
				
				if(isTypeRequired){
					if(navigations[i].getAssociationType() != null && !navigations[i].getAssociationType().equals("")){
						//No fault
					}else{
						throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exception",
								"Invalid Query Request",
								"Invalid Query Request:: Navigation type in the query is null or invalid");
					}
				}
			}
		}else{
			throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exception",
					"Invalid Query Request",
					"Invalid Query Request:: Navigations in the query is null or invalid");
		}
	}
	
	/**
	 * Passes when the detail has at least one association or at least one property value. The
	 * detail itself must be non-null.
	 */
	public static void validateInstanceDetail(InstanceDetail instanceDetail) throws GenericServiceFault{
		if( (instanceDetail.getAssocs() != null && instanceDetail.getAssocs().length > 0) ||
		    (instanceDetail.getDetails() != null && instanceDetail.getDetails().length > 0) ){
			//no fault
		}else{
			throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exception",
					"Invalid LifeCycle Request",
					"Invalid LifeCycle Request:: Updation details  in the Life Cycle query is null or invalid");
		}
	}
	
	/**
	 * Requires a non-empty array whose elements are non-null and each have a non-empty instance
	 * URI and a non-empty property. The first element that fails is reported.
	 */
	public static void validateCurrentDataRequest(CurrentDataRequest[] curDataReqArr) throws GenericServiceFault{
		if(curDataReqArr != null && curDataReqArr.length > 0){
			for(int i = 0; i<curDataReqArr.length; i++){
				if( curDataReqArr[i].getInstanceURI() != null && curDataReqArr[i].getInstanceURI().length() > 0 
						&& curDataReqArr[i].getProperty() != null && curDataReqArr[i].getProperty().length() > 0 ){
					//No fault
				}else{
					throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exception",
							"Invalid RetrieveCurrentData Request",
							"Invalid RetrieveCurrentData Request:: Instance URI or property in the retrieveCurrenntData query is null or invalid");
				}
			}
		}else{
			throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exception",
					"Invalid RetrieveCurrentData Request",
					"Invalid RetrieveCurrentData Request:: CurrentDataRequest in the retrieveCurrenntData query is null or invalid");
		}
	}
}
