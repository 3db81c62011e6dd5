/*
 * Builds query objects from an XML file of predefined queries, whose URL is found through JNDI and
 * which is parsed once per instance into a DOM. getQuery picks the query element by its id
 * attribute and checks that a value was passed for every filter it declares. It then turns each
 * queryRequest child into a Query through getRequestQuery, getRoot and getNavigations, replacing
 * !#!tag!#! markers in criteria with the passed values. Class URIs pass through a vocabulary that
 * is loaded lazily from a second JNDI-bound URL and cached in a static field shared by all
 * instances. getPreparedQuery_JSON serializes the result to JSON.
 */
package com.ibm.gs.prebuildQuery.util;

import com.ibm.gs.prebuildQuery.dto.PreBuildQuery;
import com.ibm.gs.prebuildQuery.exception.PreBuildQueryException;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.RootNode;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.util.ufql.PropertiesVocab;
import com.ibm.gs.util.ufql.RSMUserVocab;
import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.beans.IntrospectionException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class will help the service to build the PreBuildQuery from the prebuild queries xml file,
 * whose location is looked up through JNDI
 *
 */
public class XMLPreBuildQueryHelper {
	
	private static final String COPYRIGHT =
		"(C) Copyright Example Corporation 2007, 2008."; 

	private static final Logger logger = Logger.getLogger(XMLPreBuildQueryHelper.class.getName());
	/**
	 * Document representation of the prebuild queries file
	 */
	private Document preparedStatements = null;
	
	/**
	 * JNDI names of the vocabulary file and the prebuild query file, set once in the static block
	 * below before any instance or vocabulary lookup reads them.
	 */
	private static String VOCABULARY_JNDI_NAME;
	private static String PREPARED_QUERY_JNDI_NAME;
	
	static {
		RsmConfig rsmConfig = new RsmConfig();
		
		// A GenericServiceConfig entry overrides a built-in default JNDI name only when its key is
		// present; an absent key keeps the default.
		HashMap<String,String> genericConfigMap = rsmConfig.getContextParameters("GenericServiceConfig");
		
		String vocabulary = "java:comp/env/rsmws/rsmUFQL";
		if (genericConfigMap.get("rsmufqlVocabulary") != null)
			vocabulary = genericConfigMap.get("rsmufqlVocabulary");
		VOCABULARY_JNDI_NAME = vocabulary;
		
		String preparedQuery = "java:comp/env/gs/preBuildQuery";
		if (genericConfigMap.get("preparedQuery") != null)
			preparedQuery = genericConfigMap.get("preparedQuery");
		
		PREPARED_QUERY_JNDI_NAME = preparedQuery;
	}
		
	/**
	 * Vocabulary to convert user readable attribute to canonical schema attribute
	 */
	private static RSMUserVocab vocab = null;
	
	/**
	 * Loads the vocabulary on the first call and caches it, so later calls and all instances reuse
	 * it; if loading fails the field stays null and the next call tries again. A null binding is
	 * raised as NamingException inside the try, so it is wrapped with the code NamingException;
	 * any other failure, such as a bound object that is not a URL, gets the code Exception.
	 */
	public static RSMUserVocab getPropertiesVocabulary() throws PreBuildQueryException {
		if (vocab == null)
		{
			try {
				InitialContext initialContext = new InitialContext();
				URL propertiesLocation = (URL) initialContext.lookup(VOCABULARY_JNDI_NAME);
				if(propertiesLocation != null){
					String propertiesFile = propertiesLocation.getPath();
					vocab = new PropertiesVocab(propertiesFile);
				}else{
					logger.warning("Could not get the location of the property file from the system context");
					logger.warning("Please check the URL resource for the jndi :" + VOCABULARY_JNDI_NAME);
					throw new NamingException("No location bound for the jndi :" + VOCABULARY_JNDI_NAME);
				}
					
			}
			catch	(NamingException ex){
				ex.printStackTrace();
				throw new PreBuildQueryException("NamingException", ex.getMessage(), ex.getLocalizedMessage());
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new PreBuildQueryException("Exception", ex.getMessage(), ex.getLocalizedMessage());
			}
		}

		return vocab;
	}
	
	
	/**
	 * Manual run with query 12345 and two filter values; a failure from getQuery is printed, but
	 * one from the constructor propagates out of main.
	 */
	public static void main(String[] args) throws PreBuildQueryException {
		XMLPreBuildQueryHelper prebuildQueryHelper = new XMLPreBuildQueryHelper();
		Hashtable<String,String> filterValues = new Hashtable<String, String>();
		filterValues.put("tagName1","Acme Energy");
		filterValues.put("tagName2","Houston");
		try {
			prebuildQueryHelper.getQuery("12345",filterValues).getQuery();
			System.out.println("Parsing complete");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * The file is parsed here, so a bad JNDI binding or an unreadable file fails at construction
	 * rather than at the first query.
	 */
	public XMLPreBuildQueryHelper() throws PreBuildQueryException{
		setUp();
	}
	
	
	/**
	 * Resolves the query file's URL through JNDI and parses the file at the URL's path into
	 * preparedStatements. Each checked failure is rethrown as PreBuildQueryException with a code
	 * naming the caught type; a null binding is raised as NamingException inside the try so that
	 * it takes the same path.
	 */
	protected void setUp() throws PreBuildQueryException{
		String prebuildQueryFile = null;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			InitialContext initialContext = new InitialContext();
			URL prebuildQueryLocation = (URL) initialContext.lookup(PREPARED_QUERY_JNDI_NAME);
			if(prebuildQueryLocation != null){
				prebuildQueryFile = prebuildQueryLocation.getPath();
			}else{
				logger.warning("Could not get the location of the prebuildQueries file from the system context");
				logger.warning("Please check the URL resource for the jndi :" + PREPARED_QUERY_JNDI_NAME);
				throw new NamingException("No location bound for the jndi :" + PREPARED_QUERY_JNDI_NAME);
			}
			
			// No DTD validation and no namespace processing, so the later lookups compare raw node
			// names.
			factory.setValidating(false);
			factory.setNamespaceAware(false);
			// external entities are not resolved while parsing the queries file
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			DocumentBuilder builder = factory.newDocumentBuilder();

			// The URL's path is opened as a local file, so a missing file surfaces as the
			// IOException handled below.
			preparedStatements = builder.parse(new File(prebuildQueryFile));
		}catch (ParserConfigurationException e) {
			logger.warning("Exception creating the document object");
			throw new PreBuildQueryException("ParserConfigurationException", e.getMessage(), e.getLocalizedMessage());
		} catch (SAXException e) {
			logger.warning("Exception creating the document object");
			throw new PreBuildQueryException("SAXException", e.getMessage(), e.getLocalizedMessage());
		}catch (IOException e) {
			logger.warning("Exception reading file properties; using system properties");
			logger.warning("Exception reading " + prebuildQueryFile + " " + e);
			throw new PreBuildQueryException("IOException", e.getMessage(), e.getLocalizedMessage());
		}catch	(NamingException ex){
			throw new PreBuildQueryException("NamingException", ex.getMessage(), ex.getLocalizedMessage());
		}
		
	}
	
	/**
	 * Builds the PreBuildQuery and serializes its Query array; the result is null when the query
	 * has no queryRequest elements. The serializer's argument, reflection and I/O failures are
	 * each wrapped with a code naming the exception type.
	 */
	public String getPreparedQuery_JSON(String queryID,Hashtable<String,String> filterValues) throws PreBuildQueryException{
		String preparedQuery = null;
		PreBuildQuery pbQuery = getQuery(queryID,filterValues);
		Query[] queries = pbQuery.getQuery();
		try {
			if(queries != null){
				preparedQuery = RSMWebServiceJsonParser.objectsToJSONString(queries);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new PreBuildQueryException("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
		} catch (IntrospectionException e) {
			e.printStackTrace();
			throw new PreBuildQueryException("IntrospectionException", e.getMessage(), e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new PreBuildQueryException("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			throw new PreBuildQueryException("InvocationTargetException", e.getMessage(), e.getLocalizedMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new PreBuildQueryException("IOException", e.getMessage(), e.getLocalizedMessage());
		}
		return preparedQuery;
	}
	
	/**
	 * Method will get the Query object for the QueryID passed by the user
	 * @param queryID
	 * @param filterValues Hashtable containing the values for the filter tags
	 * @return PreBuildQuery object 
	 * @throws PreBuildQueryException 
	 */
	public PreBuildQuery getQuery(String queryID,Hashtable<String,String> filterValues) throws PreBuildQueryException{
		
		PreBuildQuery preBuildQuery = new PreBuildQuery();
		Query[] queries=null;
		
		// Only direct children of the document element are searched, and the first one with a
		// matching id wins, so any later duplicate id is ignored.
		Node preBuildQueryNode = getChildNodeById("id", queryID, preparedStatements.getDocumentElement());
		if(preBuildQueryNode == null) 
			throw new PreBuildQueryException("InvalidQueryIDException", 
					"Query could not be found", 
					"Query with the id: " + queryID + " could not be found or does not exists");
		// Boolean.parseBoolean gives true only for a case-insensitive true; an absent attribute
		// leaves useSequence unset and is only logged.
		String useSequence = getAttribute("useSequence", preBuildQueryNode);
		
		if(useSequence != null){
			preBuildQuery.setUseSequence(Boolean.parseBoolean(useSequence));
		}else{
			logger.info("useSequence attribute could not be read for the query with id: "+queryID);
		}

		// A missing filters element, or one without filter children, gives null keys and skips the
		// checks below, so filterValues may then be null.
		Node filters = getChildNodeByName("filters", preBuildQueryNode);
		String[] filterKeys = getFilterKeys(filters);
		
		//check for values of filters" tag 
		if(filterKeys != null){
			
			//throw exception if the filter tag is containing filter values and the values is not provided
			if(filterValues == null){
				throw new PreBuildQueryException("PreBuildQueryException", 
						"Filter values not set",
						"The requested query has " + filterKeys.length + " filter criterions for which values are not saved");
			}
			
			//throw exception if the values for any filter criterion is passed as empty String or null
			for(int i=0;i<filterKeys.length;i++){
				// Extra entries in filterValues are allowed; each declared key just needs a
				// non-empty value. Example: key tagName1 passes with {tagName1=Houston} and fails
				// with {tagName1=""} or with the key absent.
				String value = filterValues.get(filterKeys[i]);
				if(value == null || value.equals("")){
					throw new PreBuildQueryException("PreBuildQueryException", 
							"Filter values not properly set",
							"The values for filter criterions is empty or null");
				}
			}
		}
		
		// Each queryRequest fills one slot in document order, and a request without a rootNode
		// leaves its slot null instead of being skipped; with no queryRequest elements the array
		// stays null.
		Node[] queryRequests = getChildNodesByName("queryRequest", preBuildQueryNode);
		
		if(queryRequests != null && queryRequests.length > 0){
			queries = new Query[queryRequests.length];
			for(int i=0; i<queryRequests.length; i++){
				queries[i] = getRequestQuery(queryRequests[i], filterValues);
			}
		}
		
		preBuildQuery.setQuery(queries);
		
		return preBuildQuery;
	}
	
	/**
	 * The rootNode child decides whether a Query exists at all, and navigations are attached only
	 * to an existing one.
	 */
	public Query getRequestQuery(Node queryRequest,Hashtable filterValues) throws PreBuildQueryException{
		
		Query query = null;
		
		Node root = getChildNodeByName("rootNode",queryRequest);
		RootNode rootNode = getRoot(root,filterValues);
		
		//only if the root node is not null the query object is created,
		//without a root node no Query object is needed at all
		if(rootNode != null){
			query = new Query();
			query.setRoot(rootNode);
		}

		Node navigations = getChildNodeByName("navigations",queryRequest);
		if(query != null){
			query.setNavigations(getNavigations(navigations,filterValues));
		}
		
		return query;		
		
	}
	
	/**
	 * Converts each navNode in document order; returns null, not an empty array, when navigations
	 * is absent or has no navNode children.
	 */
	public Navigation[] getNavigations(Node navigations,Hashtable filterValues) throws PreBuildQueryException{
		
		Navigation[] navigation = null;
		
		if(navigations != null){
			Node[] navNodes = getChildNodesByName("navNode", navigations);
		
			if(navNodes != null && navNodes.length > 0){
				navigation = new Navigation[navNodes.length];
		
				for(int i=0; i<navNodes.length; i++){
					navigation[i] = getNavigation(navNodes[i],filterValues);
				}
			}
		}
		return navigation;
	} 
	
	/**
	 * Each optional child (classURI, assocURI, properties, criterion, hide) that is absent leaves
	 * its field unset, and only the first child of each name is read.
	 */
	public Navigation getNavigation(Node navNode, Hashtable filterValues) throws PreBuildQueryException{
		
		Navigation navigation = null;
		
		if(navNode != null){
			navigation = new Navigation();
			Node associationType = getChildNodeByName("classURI", navNode);
			if(associationType != null){
				// The vocabulary call below still loads the vocabulary on first use, so a
				// vocabulary lookup failure aborts the whole query here.
				String associationTypeValue = associationType.getTextContent();
				// the translated value is not used; the association type is set as written in the file
				getPropertiesVocabulary().translateAtt(associationTypeValue, associationTypeValue);
				navigation.setAssociationType(associationTypeValue);
			}
			
			Node associationURI = getChildNodeByName("assocURI", navNode);
			if(associationURI != null){
				navigation.setAssociationURI(associationURI.getTextContent());
			}
			
			Node propertiesNode = getChildNodeByName("properties", navNode);
			if(propertiesNode != null){
				String[] properties = getProperties(propertiesNode);
				if(properties != null && properties.length > 0){
					navigation.setProperties(properties);
				}
			}
			
			Node navCriterion = getChildNodeByName("criterion", navNode);
			if(navCriterion != null){
				String criterion = navCriterion.getTextContent();
				
				// An empty criterion element leaves the criterion unset rather than storing an
				// empty string.
				if(criterion != null && !criterion.equals("")){
				
					// Each key of filterValues is tried as a !#!key!#! marker, and String.replace
					// swaps every occurrence; markers with no passed value stay in the text.
					// Example: {tagName2=Houston} turns city = '!#!tagName2!#!' into city =
					// 'Houston'.
					Enumeration filterTags = filterValues != null ? filterValues.keys() : Collections.emptyEnumeration();
					while(filterTags.hasMoreElements()){
						String filterTag = (String)filterTags.nextElement();
						String searchString = "!#!" + filterTag + "!#!"; 
						int found = criterion.indexOf(searchString);
						if(found != -1){
							criterion = criterion.replace(searchString, (String)filterValues.get(filterTag));
						}
					}
					navigation.setNavCriterion(criterion);
				}
			}
			
			Node hidden = getChildNodeByName("hide", navNode);
			if(hidden != null){
				// parseBoolean gives true only for text equal to true ignoring case, so
				// surrounding whitespace makes it false.
				navigation.setHide(Boolean.parseBoolean(hidden.getTextContent()));
			}
		}
		
		return navigation;
	}
	
	/**
	 * Returns null when the rootNode element is absent, which in turn makes getRequestQuery return
	 * null for that request.
	 */
	public RootNode getRoot(Node root,Hashtable filterValues) throws PreBuildQueryException{
		
		RootNode rootNode = null;
		
		if(root != null){
			rootNode = new RootNode();
			Node classURI = getChildNodeByName("classURI", root);
			if(classURI != null){
				String classURIValue = classURI.getTextContent();
				// Here the vocabulary's result replaces the written class URI, with the raw value
				// passed as both arguments.
				String translatedValue = getPropertiesVocabulary().translateAtt(classURIValue, classURIValue);
				rootNode.setRootNodeURI(translatedValue);
			}
			
			Node rootCriterion = getChildNodeByName("criterion", root);
			if(rootCriterion != null){
				String criterion = rootCriterion.getTextContent();
				
				if(criterion != null && !criterion.equals("")){
				
					// Same substitution as in getNavigation; with null filterValues the empty
					// enumeration leaves the criterion unchanged.
					Enumeration filterTags = filterValues != null ? filterValues.keys() : Collections.emptyEnumeration();
					while(filterTags.hasMoreElements()){
						String filterTag = (String)filterTags.nextElement();
						String searchString = "!#!" + filterTag + "!#!"; 
						int found = criterion.indexOf(searchString);
						//no early exit: the criterion may contain more than one filter tag
						if(found != -1){
							criterion = criterion.replace(searchString, (String)filterValues.get(filterTag));
						}
					}
					rootNode.setRootCriterion(criterion);
				}
			}
			
			Node propertiesNode = getChildNodeByName("properties", root);
			if(propertiesNode != null){
				String[] properties = getProperties(propertiesNode);
				if(properties != null && properties.length > 0){
					rootNode.setProperties(properties);
				}
			}
			
			Node hidden = getChildNodeByName("hide", root);
			if(hidden != null){
				rootNode.setHide(Boolean.parseBoolean(hidden.getTextContent()));
			}
		}
		return rootNode;
	}
	
	/**
	 * Collects the text of each direct filter child in document order; returns null when filters
	 * is absent or has no filter children.
	 */
	public String[] getFilterKeys(Node filters){
		String[] keys = null;
		if(filters != null){
			
			Node[] filterNodes = getChildNodesByName("filter", filters);
			if(filterNodes != null && filterNodes.length > 0){
				keys = new String[filterNodes.length];
				for(int i=0; i<filterNodes.length; i++){
					String filter = filterNodes[i].getTextContent();
					if(filter != null && !filter.equals(""))
						keys[i] = filter;
				}
			}
		}
		return keys;
	}
	

	/**
	 * The array is sized to all property elements, so one with empty text leaves its slot null;
	 * returns null when there are no property children.
	 */
	public String[] getProperties(Node propertiesNode){
		String[] properties = null;
		if(propertiesNode != null){
			
			Node[] propertyNodes = getChildNodesByName("property", propertiesNode);
			if(propertyNodes != null && propertyNodes.length > 0){
				properties = new String[propertyNodes.length];
				for(int i=0; i<propertyNodes.length; i++){
					String property = propertyNodes[i].getTextContent();
					if(property != null && !property.equals("")){
						properties[i] = property;
					}
				}
			}
		}
		return properties;
	}
	
	
	/**
	 * Returns the first direct child in document order whose node name equals nodeName, or null;
	 * deeper descendants are not searched, and text or comment children carry names such as #text,
	 * so they do not match the element names used here.
	 */
	public Node getChildNodeByName(String nodeName, Node parentNode){
		Node childNode = null;
		
		if(parentNode == null){
			logger.warning("ParentNode is null");
			return null;
		}
		
		NodeList childNodes = parentNode.getChildNodes();
		if (childNodes == null) {
			logger.warning("ChildNodes are null");
			return null;
		}
		
		
		for (int k = 0; k < childNodes.getLength(); k++) {
			Node ndChild = childNodes.item(k);
			if(ndChild != null && ndChild.getNodeName().equals(nodeName)){
				childNode = ndChild;
				break;
			}
		}
		return childNode;
	}
	
	/**
	 * Returns the first direct child whose attribute named key has exactly the given value, or
	 * null; children without attributes, such as text nodes, are passed over.
	 */
	public Node getChildNodeById(String key, String value, Node parentNode){
		Node logicalQueryNode = null;
		if(parentNode == null) {
			logger.warning("ParentNode is null");
			return null;
		}

		NodeList ndLogicalQueries = parentNode.getChildNodes();
		if (ndLogicalQueries == null) {
			logger.warning("ChildNodes are null");
			return null;
		}

		
		for (int i = 0; i < ndLogicalQueries.getLength(); i++) {
			Node ndQuery = ndLogicalQueries.item(i);
			
			if(ndQuery != null && ndQuery.hasAttributes()){
				NamedNodeMap attrs = ndQuery.getAttributes();
				if(attrs != null && attrs.getLength() > 0){
					Node retrievedAttr = attrs.getNamedItem(key);
					if(retrievedAttr != null && retrievedAttr.getNodeValue().equals(value)){
						logicalQueryNode = ndQuery;
						break;
					}
				}
			}
		}
		return logicalQueryNode;
	}
	
	/**
	 * Returns null rather than an empty array when no child matches, which is why callers check
	 * for null before length.
	 */
	public Node[] getChildNodesByName(String nodeName, Node parentNode){
		Node[] childNodes=null; 
		if(parentNode == null) {
			logger.warning("ParentNode is null");
			return null;
		}

		NodeList ndChildNodes = parentNode.getChildNodes();
		if (ndChildNodes == null) {
			logger.warning("ChildNodes are null");
			return null;
		}

		ArrayList<Node> childNodeList = new ArrayList<Node>();
		int index=0;
		
		for (int i = 0; i < ndChildNodes.getLength(); i++) {
			Node ndChild = ndChildNodes.item(i);
			
			if(ndChild != null && ndChild.getNodeName().equals(nodeName)){
				childNodeList.add(index++, ndChild);
			}
		}
		if(childNodeList.size() > 0){
			childNodes = new Node[childNodeList.size()];
			for(int i=0; i<childNodeList.size();i++){
				childNodes[i] = childNodeList.get(i);
			}
		}
		
		return childNodes;
	}
	
	/**
	 * Collects every direct child whose attribute key equals value, in document order, or returns
	 * null when none match.
	 */
	public Node[] getChildNodesById(String key, String value, Node parentNode){
		Node[] childNodes=null; 
		if(parentNode == null) {
			logger.warning("ParentNode is null");
			return null;
		}

		NodeList ndChildNodes = parentNode.getChildNodes();
		if (ndChildNodes == null) {
			logger.warning("ChildNodes are null");
			return null;
		}

		ArrayList<Node> childNodeList = new ArrayList<Node>();
		int index=0;
		
		for (int i = 0; i < ndChildNodes.getLength(); i++) {
			Node ndChild = ndChildNodes.item(i);
		
			if(ndChild != null && ndChild.hasAttributes()){
				NamedNodeMap attrs = ndChild.getAttributes();
				if(attrs != null && attrs.getLength() > 0){
					Node retrievedAttr = attrs.getNamedItem(key);
					if(retrievedAttr != null && retrievedAttr.getNodeValue().equals(value)){
						childNodeList.add(index++, ndChild);
					}
				}
			}
		}
		
		if(childNodeList.size() > 0){
			childNodes = new Node[childNodeList.size()];
			for(int i=0; i<childNodeList.size();i++){
				childNodes[i] = childNodeList.get(i);
			}
		}
		
		return childNodes;
	}
	
	/**
	 * Null when the node is null, has no attributes or lacks the named attribute.
	 */
	public String getAttribute(String attributeName, Node node){
		String attributeValue = null;
		if(node != null && node.hasAttributes()){
			NamedNodeMap attrs = node.getAttributes();
			if(attrs != null && attrs.getLength() > 0){
				Node retrievedAttr = attrs.getNamedItem(attributeName);
				if(retrievedAttr != null && retrievedAttr.getNodeValue() != null){
					attributeValue = retrievedAttr.getNodeValue();
				}
			}
		}
		return attributeValue;
	}

}
