/*
 * Turns a textual filter criterion into the repository's FilterNodeDto tree and combines several
 * such trees into one. The criterion is parsed into a FilterNode tree, which
 * getPropValueFilterNode copies node by node, mapping operator names to numeric codes through
 * getOperationCode. Separately, collateFilterNodeDtos drops null filters and ANDs the rest
 * together through joinFilterNodeDtoPairs.
 */
package com.ibm.gs.helpers;

import com.ibm.gs.parser.filter.FilterParser;
import com.ibm.gs.parser.filter.ParseException;
import com.ibm.gs.util.dto.FilterNode;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FilterNodeHelper {

	private static final String COPYRIGHT = "(C) Copyright Example Holdings 2007, 2008.";

	protected static Logger logger = Logger
			.getLogger(FilterNodeHelper.class.getName());
	
	/**
	 * Property name whose comparisons get data type 2 instead of the default 3. It is read from
	 * configuration when the class loads.
	 */
	public static final String URI_OF_URI_PROPERTY = new RsmConfig()
    .getContextParameters("GenericServiceConfig").get("uriProperty");	

	/**
	 * The criterion is encoded as UTF-8 bytes because the parser reads a stream. A null criterion
	 * returns null, and parse errors propagate as ParseException.
	 */
	public static FilterNodeDto convertCriterionToFilter(String criterion, String classURI) throws UnsupportedEncodingException, ParseException {
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : convertCriterionToFilter(String criterion, String classURI)");
		}
		
		FilterNodeDto filterNode = null;
		if(criterion != null){
			ByteArrayInputStream bais = new ByteArrayInputStream(criterion.getBytes("UTF-8"));
			FilterParser filterParser = new FilterParser(bais);
			FilterNode parsedFilterNode = filterParser.parseFilter();
			
			filterNode = getPropValueFilterNode(parsedFilterNode, classURI);
		}
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("End processing : convertCriterionToFilter(String criterion, String classURI)");
		}
		return filterNode;
	}
	
	/**
	 * Recursively copies the parsed tree, giving every node, leaf or not, the same class name.
	 * Property-value leaves carry the name and value. Any other node is treated as binary and must
	 * have at least two child nodes, of which only the first two are copied.
	 */
	public static FilterNodeDto getPropValueFilterNode(FilterNode propValueFilterNode, String classURI){
		
		FilterNodeDto curFilterNode = null;
		
		if(propValueFilterNode != null){
			curFilterNode = new FilterNodeDto();
			curFilterNode.setClassName(classURI);
			curFilterNode.setFilterType(propValueFilterNode.getFilterType());
			curFilterNode.setOperator(getOperationCode(propValueFilterNode.getM_operator()));
			curFilterNode.setDataType(3);
			if (propValueFilterNode.getFilterType() == FilterNode.FILTER_PROPVALUE) {
				if(propValueFilterNode.getM_propertyName().equals(URI_OF_URI_PROPERTY)){
					curFilterNode.setDataType(2);
				}
				curFilterNode.setPropertyName(propValueFilterNode.getM_propertyName());
				curFilterNode.setPropertyValue(propValueFilterNode.getM_propertyValue());			
			}else{	
				FilterNodeDto[] propValueFilterNodeLeafs = new FilterNodeDto[2];
				FilterNode[] parsedFilterNodeLeafs = propValueFilterNode.getFNodes();
				curFilterNode.setFNodes(propValueFilterNodeLeafs);
				propValueFilterNodeLeafs[0] = getPropValueFilterNode(parsedFilterNodeLeafs[0], classURI);
				propValueFilterNodeLeafs[1] = getPropValueFilterNode(parsedFilterNodeLeafs[1], classURI);
			} 
		}
		return curFilterNode;
	}

	/**
	 * Looks up operator names without regard to case, so "LE" gives 4, and unknown names give -1.
	 * The name must be non-null.
	 */
	public static int getOperationCode(String operationName) {
		int operationCode = 0;
		if (operationName.equalsIgnoreCase("eq")) {
			operationCode = 3;
		}else if (operationName.equalsIgnoreCase("and")){
			operationCode = 1;
		}else if (operationName.equalsIgnoreCase("or")){
			operationCode = 2;
		}else if (operationName.equalsIgnoreCase("like")){
			operationCode = 9;
		}else if (operationName.equalsIgnoreCase("le")){
			operationCode = 4;
		}else if (operationName.equalsIgnoreCase("ge")){
			operationCode = 5;
		}else if (operationName.equalsIgnoreCase("lt")){
			operationCode = 6;
		}else if (operationName.equalsIgnoreCase("gt")){
			operationCode = 7;
		}else if (operationName.equalsIgnoreCase("ne")){
			operationCode = 8;
		}else {
			operationCode =-1;
		}
		return operationCode;
	}
	
	/**
	 * Left-folds the non-null filters with AND (code 1), so [a, b, c] becomes and(and(a, b), c). A
	 * single filter is returned as it is; null, empty or all-null input gives null.
	 */
	public static FilterNodeDto collateFilterNodeDtos(FilterNodeDto[] fNodes){
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : collateFilterNodeDtos(FilterNodeDto[] fNodes)");
		}
		
		FilterNodeDto collatedFNode = null;
		if(fNodes != null && fNodes.length > 0){
			FilterNodeDto[] filteredFilterNodes = filterFilterNodes(fNodes);
			if(filteredFilterNodes != null && filteredFilterNodes.length > 0){
				collatedFNode =  filteredFilterNodes[0];
				for(int i=1;i<filteredFilterNodes.length;i++){
					// 1 is the "and" operation code
					collatedFNode = joinFilterNodeDtoPairs(collatedFNode,filteredFilterNodes[i],1);
				}
			}
		}
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("End processing : collateFilterNodeDtos(FilterNodeDto[] fNodes)");
		}
		return collatedFNode;
	}
	
	/**
	 * Wraps two nodes under a new node of filter type 0 with the given operator. Returns null when
	 * either side is null.
	 */
	public static FilterNodeDto joinFilterNodeDtoPairs(FilterNodeDto leftFNode, FilterNodeDto rightFNode, int joinOperation){
		FilterNodeDto newFNode = null;
		
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : joinFilterNodeDtoPairs(FilterNodeDto leftFNode, FilterNodeDto rightFNode, int operation)");
		}
		
		if(leftFNode != null && rightFNode != null){
			newFNode = new FilterNodeDto();
			newFNode.setFilterType(0);
			newFNode.setOperator(joinOperation);
			newFNode.setFNodes(new FilterNodeDto[2]);
			newFNode.getFNodes()[0] = leftFNode;
			newFNode.getFNodes()[1] = rightFNode;
		}
		
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("End processing : joinFilterNodeDtoPairs(FilterNodeDto leftFNode, FilterNodeDto rightFNode, int operation)");
		}
		
		return newFNode;
	}
	
	/**
	 * Copies the non-null entries in their original order. The input array must be non-null, and
	 * all-null input gives an empty array.
	 */
	public static FilterNodeDto[] filterFilterNodes(FilterNodeDto[] inputFNodes){
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("Start processing : filterFilterNodes(FilterNodeDto[] fNodes)");
		}
		
		FilterNodeDto[] fNodes = null;
		
		ArrayList fNodeArrLst = new ArrayList();
		
		for(int i=0; i<inputFNodes.length; i++){
			if(inputFNodes[i] != null){
				fNodeArrLst.add(inputFNodes[i]);
			}
		}
		
		fNodes = new FilterNodeDto[fNodeArrLst.size()];
		for(int i=0;i<fNodeArrLst.size();i++){
			fNodes[i] = (FilterNodeDto) fNodeArrLst.get(i);
		}
		
		if(logger.isLoggable(Level.FINE)){
			logger
			.fine("End processing : filterFilterNodes(FilterNodeDto[] fNodes)");
		}
		
		return fNodes;
	}
}
