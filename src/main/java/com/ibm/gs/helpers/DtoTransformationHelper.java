/*
 * Converts repository response DTOs into the service's InstanceDetail trees, builds
 * association-value requests and association specifications, and creates fault objects. Flat
 * property name/value arrays become PropValue arrays through the single-DTO to_InstanceDetail,
 * which the other converters build on. Join responses are first cut down to the visible columns,
 * then merged row by row into a tree keyed by URI paths, so rows that share a prefix of instances
 * share nodes. getAssociatedInstanceDetail then walks that tree recursively. Apart from the
 * logger, the configured URI property name, read once at class load, is the only shared state.
 */
package com.ibm.gs.helpers;

import com.ibm.gs.util.dto.AssociatedInstanceDetail;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.workers.RSMAccessWorker;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.TransientException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DtoTransformationHelper {
	
	private static final String COPYRIGHT = "(C) Copyright Example Holdings 2007, 2008.";

	protected static Logger logger = Logger
			.getLogger(DtoTransformationHelper.class.getName());

	/**
	 * Name under which an instance's URI is exposed as a property. It is read from the
	 * GenericServiceConfig context parameters when the class loads, and is also the default
	 * property list for association requests.
	 */
	private static final String URI_PROPERTY = new RsmConfig()
			.getContextParameters("GenericServiceConfig").get("uriProperty");	
	
	/**
	 * Converts element by element through the single-DTO overload, so null elements yield null
	 * entries. A null or empty input gives null, not an empty array.
	 */
	public static InstanceDetail[] to_InstanceDetail(PropertyValueDto[] propValueDtos) {
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : to_InstanceDetail(PropertyValueDto[] propValueDtos)");
		}
		InstanceDetail[] instanceDetails = null;
		
		if ((propValueDtos != null) && propValueDtos.length > 0) {
			instanceDetails = new InstanceDetail[propValueDtos.length];
			for (int k = 0; k < propValueDtos.length; k++) {
				instanceDetails[k] = to_InstanceDetail(propValueDtos[k]);
			}
		}
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("End processing : to_InstanceDetail(PropertyValueDto[] propValueDtos)");
		}
		return instanceDetails;
	}
	
	/**
	 * Builds one PropValue per distinct property name whose value is non-null, plus the instance
	 * URI under URI_PROPERTY when present. propertyValues is read in step with propertyNames, so
	 * it must be at least as long. Returns null for a null DTO.
	 */
	public static InstanceDetail to_InstanceDetail(PropertyValueDto propValueDto) {
		
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : to_InstanceDetail(PropertyValueDto[] propValueDtos)");
		}
		InstanceDetail instanceDetail = null;
		
		if (propValueDto != null) {
			instanceDetail = new InstanceDetail();
			String[] propertyNames = propValueDto.getPropertyName();
			String[] propertyValues = propValueDto.getPropertyValue();
			// A later duplicate name overwrites an earlier one, and the URI put below replaces any
			// ordinary property of the same name; names [a, a] with values [1, 2] yield one entry,
			// a=2.
			Hashtable propertyValueHash = new Hashtable();
			for (int i = 0; i < propertyNames.length; i++) {
			   if (propertyValues[i] != null)
			      propertyValueHash.put(propertyNames[i], propertyValues[i]);
			}
			//Put the uri as a property
			if (propValueDto.getUri() != null)
				propertyValueHash.put(URI_PROPERTY, propValueDto.getUri());
			
			// PropValue order follows the Hashtable's enumeration, not the input order, so callers
			// must not rely on position.
			Enumeration keys = propertyValueHash.keys();
			PropValue[] propVals = new PropValue[propertyValueHash.size()];
			int i = 0;
			 while( keys.hasMoreElements() ) {
				  String key = (String)keys.nextElement();
					propVals[i] = new PropValue();
					propVals[i].setPropertyURI(key);
					propVals[i].setValue((String)propertyValueHash.get(key));
					i++;
				}
			instanceDetail.setDetails(propVals);
			return instanceDetail;
		}
		return instanceDetail;
	}
	
	/**
	 * Reduces each response row to the columns listed in visAssocIndicesArr, then merges all rows
	 * into top-level trees. The rows are modified in place. Returns null when the response has no
	 * rows.
	 */
	public static InstanceDetail[] to_InstanceDetail(JoinInstanceRespDto joinValueDto, ArrayList visAssocIndicesArr) throws GenericServiceFault{
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : to_InstanceDetail(JoinInstanceRespDto joinValueDto)");
		}
		InstanceDetail[] instanceDetails = null;
		
		InstanceValueRespDto[] respDtos = joinValueDto.getInstanceValueRespDto();
		
		if (respDtos != null && respDtos.length > 0) {
			instanceDetails = new InstanceDetail[respDtos.length];
			for (int i=0;i<respDtos.length;i++) {
				// This must happen before the merge, because to_HierarchicalInstanceDetail reads
				// the trimmed arrays back from these same rows.
				PropertyValueDto[] propValueDtos = getVisiblePropValueNodes(respDtos[i].getPropertyValueDto(),visAssocIndicesArr);
				respDtos[i].setPropertyValueDto(propValueDtos);
			}
			instanceDetails = to_HierarchicalInstanceDetail(respDtos);
		}
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("End processing : to_InstanceDetail(JoinInstanceRespDto joinValueDto)");
		}
		return instanceDetails;
	}
	
	/**
	 * Picks nodes by position: indices [2, 0] over nodes [A, B, C] give [C, A]. Each index must be
	 * an Integer within the array's bounds. A null or empty index list returns the input array
	 * itself.
	 */
	public static PropertyValueDto[] getVisiblePropValueNodes(PropertyValueDto[] propValueNodes,ArrayList visAssocIndicesArr) {

		PropertyValueDto[] visibleNodes = null;
	
		if (visAssocIndicesArr != null && visAssocIndicesArr.size() > 0){
			visibleNodes = new PropertyValueDto[visAssocIndicesArr.size()];
			for (int i=0;i<visAssocIndicesArr.size();i++) {
				visibleNodes[i] = propValueNodes[((Integer)visAssocIndicesArr.get(i)).intValue()];
			}
			return visibleNodes;
		}
		return propValueNodes;
	}

	/**
	 * Passes null indices, so every column of every row is kept.
	 */
	public static InstanceDetail[] to_InstanceDetail(JoinInstanceRespDto joinValueDto) throws GenericServiceFault{
		
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : to_InstanceDetail(JoinInstanceRespDto joinValueDto)");
		}
		
		InstanceDetail[] instanceDetails = to_InstanceDetail(joinValueDto,null);
		
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("End processing : to_InstanceDetail(JoinInstanceRespDto joinValueDto)");
		}
		return instanceDetails;
	}

	/**
	 * Turns a flat array into a single chain. The first DTO is the root, and each later DTO
	 * becomes the sole associated instance of the one before it, labelled with the later DTO's
	 * association URI. [A, B, C] gives A -> B -> C. Returns null for a null or empty array.
	 */
	public static InstanceDetail to_HierarchicalInstanceDetail(PropertyValueDto[] propValueDtos) {
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : to_HierarchicalInstanceDetail(PropertyValueDto[] propValueDtos)");
		}
		
		InstanceDetail instanceDetail = null;
		if (propValueDtos != null && propValueDtos.length > 0) {
			InstanceDetail curInstanceDetail = null;
			for (int i=0;i<propValueDtos.length;i++) {
				InstanceDetail tempInstanceDetail = to_InstanceDetail(propValueDtos[i]);
				if (curInstanceDetail == null) {
					curInstanceDetail = tempInstanceDetail;
					instanceDetail = curInstanceDetail;
				}else{
					AssociatedInstanceDetail assocInstanceDetail = new AssociatedInstanceDetail();
					assocInstanceDetail.setAssociatedInstances(new InstanceDetail[]{tempInstanceDetail});
					assocInstanceDetail.setAssociationURI(propValueDtos[i].getAssocURI());
					curInstanceDetail.setAssociations(assocInstanceDetail);
					curInstanceDetail = tempInstanceDetail;
				}
			}
		}
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("End processing : to_HierarchicalInstanceDetail(PropertyValueDto[] propValueDtos)");
		}
		return instanceDetail;
	}	
	
	/**
	 * Builds a request for instances reached from fromURI through assocName. The type is set only
	 * when returnType is non-null.
	 */
	public static AssociatedInstanceValuesReqDto getAssociatedInstanceValuesReqDto(String fromURI,
			String assocName, String returnType, String[] propNames)
			throws InvalidRequestException, TransientException, GenericServiceFault {
		AssociatedInstanceValuesReqDto associatedInstanceValuesReqDto = new AssociatedInstanceValuesReqDto();
		associatedInstanceValuesReqDto.setAssociationName(assocName);
		associatedInstanceValuesReqDto.setFromURI(fromURI);
		if(returnType != null)
			associatedInstanceValuesReqDto.setType(returnType);
		
		//set Property Names
		if(propNames != null && propNames.length > 0){
			//No need to do anything. Property Names are set
		}else if(returnType != null){
			// Property names are chosen in this order: the caller's non-empty list, else the
			// properties listed for returnType, else only the URI property.
			propNames = RSMAccessWorker.getPropertiesList(returnType);
		}else{
			propNames = new String[] {
					URI_PROPERTY
			};
		}
		associatedInstanceValuesReqDto.setPropertyNames(propNames);
		
		return associatedInstanceValuesReqDto;
	}
	
	/**
	 * Returns the fault without throwing it; callers throw it themselves.
	 */
	public static GenericServiceFault createGenericServiceFault(String faultCode, String faultMessage, String faultDetail){
		return new GenericServiceFault(faultCode, faultMessage, faultDetail);
	}
	
	public static GenericServiceFaultType createGenericServiceFaultType(String faultCode, String faultMessage, String faultDetail){
			return new GenericServiceFaultType(faultCode, faultMessage, faultDetail);
	}
	
	/**
	 * Merges rows into trees without duplicating instances. Each row is a path of nodes from the
	 * top level down, and a node is added only the first time its full path of URIs is seen. Rows
	 * [A, B] and [A, C] give one top-level A with children B and C. A null array, an empty one, or
	 * rows that are all null return null.
	 */
	public static InstanceDetail[] to_HierarchicalInstanceDetail(InstanceValueRespDto[] respDtos) throws GenericServiceFault{
		InstanceDetail[] instanceDetail = null;
		ArrayList assocsLevel1Arr = null;
		if(respDtos != null){
			 assocsLevel1Arr = new ArrayList();
			// Maps each URI path, built as a newline before each URI along the way, to the list of
			// child DTOs under that node.
			Hashtable childrenByPath = new Hashtable();
			List curArr = null;
			for (int i = 0; i < respDtos.length; i++) {
				PropertyValueDto[] nodes = respDtos[i].getPropertyValueDto();
				if(nodes != null){
					// Each response row starts again at the top level
					List curAssocTreeArr = assocsLevel1Arr;
					// Child lists are keyed by the path of URIs from the top level
					String key = "";
					for (int j = 0; j < nodes.length; j++) {
						
						// A missing or empty URI would make paths collide, so the whole response
						// is rejected with a fault.
						if(nodes[j].getUri() == null || nodes[j].getUri().equals("")){
							logger.warning("URI of the instance is not set in the instance details recived as response. Invalid response message that cannot be processed");
							throw createGenericServiceFault("Invalid Response",
									"URI of the instance is missing",
									"The response message contains instance details without the identifier URI. Thus Invalid Data");
						}
						key = key + "\n" + nodes[j].getUri();
						curArr = (ArrayList)childrenByPath.get(key);
						// On the first sighting of this path, the DTO is attached to the current
						// parent list and gets its own empty child list. On later sightings the
						// existing node is reused and the loop only descends into it.
						if(curArr == null){
							curAssocTreeArr.add(nodes[j]);
							curArr = new ArrayList();
							childrenByPath.put(key,curArr);
						}
						curAssocTreeArr = curArr;
					}
				}
			} 

			
			if (assocsLevel1Arr != null && assocsLevel1Arr.size() > 0) {
				instanceDetail = new InstanceDetail[assocsLevel1Arr.size()];
				for (int i=0;i<assocsLevel1Arr.size();i++) {
					PropertyValueDto assoc = (PropertyValueDto)assocsLevel1Arr.get(i);
					instanceDetail[i] = to_InstanceDetail(assoc); 
					AssociatedInstanceDetail assocInst = getAssociatedInstanceDetail((ArrayList) childrenByPath.get("\n" + assoc.getUri()),childrenByPath,"\n" + assoc.getUri());
					instanceDetail[i].setAssociations(assocInst);
				}
				return instanceDetail;
			}
		}
		return instanceDetail;
	}
	
	/**
	 * Recursively converts the child list at path key into an AssociatedInstanceDetail, extending
	 * the key with each child's URI to find grandchildren. Returns null for a null or empty list,
	 * which ends the recursion at leaves.
	 */
	public static AssociatedInstanceDetail getAssociatedInstanceDetail(List assocTree, Hashtable childrenByPath, String key){
		AssociatedInstanceDetail assocInst = null;
		String assocsURI = null;
		if(assocTree!=null && assocTree.size() > 0){
			InstanceDetail[] instances = new InstanceDetail[assocTree.size()];
			for (int i=0;i<assocTree.size();i++) {
				PropertyValueDto assoc = (PropertyValueDto)assocTree.get(i);
				instances[i] = to_InstanceDetail(assoc); 
				AssociatedInstanceDetail assocsInst = getAssociatedInstanceDetail((ArrayList) childrenByPath.get(key + "\n" + assoc.getUri()),childrenByPath,key + "\n" + assoc.getUri());
				instances[i].setAssociations(assocsInst);
				// One association URI labels the whole group: the first non-null association URI
				// among the children is kept.
				if(assocsURI == null)
					assocsURI = assoc.getAssocURI();
			}	
			assocInst = new AssociatedInstanceDetail();
			assocInst.setAssociatedInstances(instances);
			assocInst.setAssociationURI(assocsURI);
		}
		return assocInst;		
	}
	
	/**
	 * Maps each PropValue's property URI to an association URI and its value to the associated
	 * instance URI. Returns null for null or empty input.
	 */
	public static AssociationSpecificationDto[] getAssociationSpecificationDto(PropValue[] associationDetails){
		AssociationSpecificationDto[] associationSpecificationDtos = null;
		if(associationDetails != null && associationDetails.length > 0){			
			associationSpecificationDtos = new  AssociationSpecificationDto[associationDetails.length];
			for(int i=0;i<associationDetails.length;i++){
				associationSpecificationDtos[i] = new AssociationSpecificationDto();
				associationSpecificationDtos[i].setAssociationURI(associationDetails[i].getPropertyURI());
				associationSpecificationDtos[i].setAssociatedInstanceURI(associationDetails[i].getValue());
			}
		}
		return associationSpecificationDtos;
	}
}
