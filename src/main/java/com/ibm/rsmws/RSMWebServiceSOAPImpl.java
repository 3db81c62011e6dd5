/*
 * Exposes the RSM web service operations (query, insert, update, delete, measurement lookup and
 * current or historical data retrieval) and guards each one with an LDAP group check. Every public
 * operation follows the same path: it reads a comma separated group list from the message helper
 * under an operation-specific key, takes the caller's security name from getUserCredential, and
 * calls isUserAuthorized. Only then does it convert the request (raw query text, JSON or XML
 * objects) into worker DTOs for GenericServiceWorker and convert the result back. The retrieve
 * operations first rewrite path-based instance IDs into instance URIs through
 * getMeasurementValueURI, which runs its own query. Failures surface as RSMFault; the class keeps
 * no per-instance state, only static constants.
 */
package com.ibm.rsmws;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.userlookup.SiscoUserLookupCache;
import com.ibm.gs.util.dto.Delete;
import com.ibm.gs.util.dto.DeleteResponse;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InsertResponse;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.Update;
import com.ibm.gs.util.dto.UpdateResponse;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.workers.GenericServiceWorker;
import com.ibm.gs.xml.InstanceIDTypeValues;
import com.ibm.gs.xml.XmlCurrentDataRequest;
import com.ibm.gs.xml.XmlMeasurement;
import com.ibm.gs.xml.XmlQueryResponse;
import com.ibm.gs.xml.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalResponse;
import com.ibm.gs.xml.parser.RSMWebServiceXMLObjUtil;
import com.ibm.iif.ims.adapt.hst.TSDAUserCredentials;
import com.ibm.iif.ims.adapt.rt.UserCredentials;
import com.ibm.iif.ldap.IIFLDAPHelper;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.logging.Logger;

@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class RSMWebServiceSOAPImpl implements RSMWebService_PortType {

	private static final Logger logger = Logger.getLogger(RSMWebServiceSOAPImpl.class.getName());
	private static final boolean isTestMode=true;
	// When true, isUserAuthorized reads the cache expiry from the message helper key
	// RSMWebService_LDAP_Expire_Time instead of always using defaultExpireTime.
	private static final boolean useMessageHelper=true;
	// Passed to the user lookup cache as the freshness window whenever the configured value is
	// missing or does not parse as an integer.
	private static final int defaultExpireTime=60;	//Default expire time for cached LDAP group names.
	// Gates the System.out trace lines in isUserAuthorized; other diagnostics go through logger at
	// FINE or SEVERE.
	private static final boolean isDebugMode=true;
	
	/**
	 * @param allowedGroups comma separated group names
	 * @param user credentials of the caller; receives the user's groups
	 * @return true if the user belongs to one of the allowed groups
	 */
	private boolean isUserAuthorized(String allowedGroups,UserCredentials user) {
		
		// Starts false, and every loop below also tests it, so matching stops at the first allowed
		// group found.
		boolean isAllowed=false;
		// Tokens are allowed group names; StringTokenizer skips empty tokens, so "A,,B" yields A
		// and B. A null allowedGroups throws here, before any try block, so the exception reaches
		// the caller.
		StringTokenizer st = new StringTokenizer(allowedGroups,",");
		String[] userGroups=null;
		int ldapExpireMinutes = defaultExpireTime;
		
		ArrayList userGrps=null;
		
		// The client user name is the key for both the cache read and the cache write further
		// down.
		String userName = user.getClientUserName();
		
		try
		{
			
			// Look in cache that holds LDAP entries by username name to see if we have an existing entry. If exists, set into 'user' parameter.
			try{
				if (useMessageHelper){
					// A non-integer value keeps ldapExpireMinutes at 60; the parse failure is only
					// printed in debug mode.
					String expireTime= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_LDAP_Expire_Time", null);
    				try {
    					ldapExpireMinutes = Integer.parseInt(expireTime);
    				} catch (Exception nfe ){
    					if (isDebugMode){
    						System.out.println("Can not convert RSMWebService_LDAP_Expire_Time to integer. Using default expire time " + expireTime);
    					}
    				}
				}
    			if (isDebugMode){
    				System.out.println("Looking up user credentials in cache.");
    			}
    			// A non-null result counts as a hit and is cast to an ArrayList of group strings;
    			// any exception from the lookup or the cast is swallowed by the catch below,
    			// leaving userGroups null so the LDAP path runs.
    			Object cachedGroups =  SiscoUserLookupCache.getDefault().getDataForUser(userName, ldapExpireMinutes);
    			// Did we get a fresh 'hit' from the cache?
    			if ( cachedGroups != null ) {
    				userGrps =  (ArrayList)cachedGroups;
    				if (isDebugMode){
    					System.out.println("Found user credentials in cache.");
    				}
    			} else {
    				if (isDebugMode){
    					System.out.println("Did not find user credentials in cache.");
    				}
    			}
    			
    			// An empty cached list also leaves userGroups null, so it is treated like a miss
    			// and LDAP is queried.
    			if (userGrps != null && userGrps.size() > 0 ){
    				userGroups = (String[])userGrps.toArray( new String[userGrps.size()] );
    				// Sorting before setGrps matches the LDAP path, so callers reading
    				// user.getGrps() see sorted groups from either source.
    				Arrays.sort(userGroups);
    	    		user.setGrps( userGroups );
    			}
    			
				
			} catch (Exception e){
				//Error looking for user. Proceed to look up capabilities as normal.
			} 
    		
			// Stale or missing from cache. Look up LDAP entry for username.
			if (userGroups == null){
				if (isDebugMode){
					System.out.println("Must look up user credentials from LDAP.");
				}
				// Look up capabilities for the user.
				userGroups = IIFLDAPHelper.getGroups();
	    		if (userGroups != null){

	    			Arrays.sort(userGroups) ;
		    		
	    			user.setGrps( userGroups );
	    			
		    		// Put LDAP entry into the cache.
		    		try{
		    			// The array is copied into an ArrayList because the cache read path casts
		    			// its entry back to ArrayList.
		    			userGrps = new ArrayList();
		    			for (String aUserGroup : userGroups){
		    				userGrps.add(aUserGroup);
		    			}
		    			if (isDebugMode){
		    				System.out.println("Save user credentials to cache.");
		    			}
		    			// A failed save is ignored: userGroups and user.setGrps are already set,
		    			// so authorization proceeds the same.
		    			SiscoUserLookupCache.getDefault().saveLdapEntry(userName, userGrps);
		    		} catch (Exception e){
		    			// Refresh cache to store LDAP entry should have no affect on results/functionality.
		    		}
	    		}
	    	}
    		
    		//Compare to see if user is authorized using capabilities from LDAP (or cache).
    		if(userGroups != null){
	    		// Every user group entry is itself split on commas, and each piece is reduced to
	    		// the text after its last '='. Example: allowed "Admins,Viewers" with entry
	    		// "cn=Viewers,ou=groups" gives pieces "Viewers" and "groups"; "Admins" matches
	    		// neither, then "Viewers" equals "Viewers" ignoring case, so isAllowed becomes
	    		// true and every loop stops.
	    		while(st.hasMoreTokens() && isAllowed == false){
	    			String groupName=st.nextToken();
					for(int i=0;i<userGroups.length && isAllowed == false;i++){
						StringTokenizer stOne = new StringTokenizer(userGroups[i],",");
						while (stOne.hasMoreTokens() && isAllowed == false) {
							
							String aGrpName = stOne.nextToken();
							int equalsIndex =  aGrpName.lastIndexOf("=");
							aGrpName =  (equalsIndex > -1)? aGrpName.substring(equalsIndex + 1) : aGrpName ;
							
							isAllowed=groupName.equalsIgnoreCase(aGrpName);
							
							// Logs every comparison at FINE, including the one that matched.
							logger.fine("Group named: "+groupName+" matching: "+aGrpName);
						}
					}
	    		}
				
				 
	    		// Each group and separator is logged as its own FINE record, not as a single
	    		// joined line.
	    		if(userGroups != null){
	    			logger.fine("RSMWebServiceSOAPImpl User Groups: ");
		    		for(int i=0;i<userGroups.length;i++){
		    			if(i>0) {
		    				logger.fine(", ");	
		    			}
		    			logger.fine(userGroups[i]);
		    			
		    		}
	    		}
    		}
    		
    	}catch(Exception e){
    	}
		// Any exception in the LDAP lookup or matching is absorbed by the outer catch, so the
		// result is whatever isAllowed held at that moment, false unless a match had already been
		// found.
		return isAllowed;
	}
	
	// Returns the SecurityName entry of the LDAP helper's credential map as a string, or null if
	// the map or entry is missing or any exception occurs; errors are logged at SEVERE.
	private String getUserCredential(){
		String userCredential=null;
		
		try{
			
			HashMap hm = IIFLDAPHelper.getUserCredential();
			// userCredential is assigned before the logging loop, so an exception while logging a
			// later entry is logged but the name is still returned.
			userCredential=hm.get("SecurityName").toString();
			Iterator iter = hm.keySet().iterator();
			logger.fine("RSMWebServiceSOAPImpl User Credentials: ");
			while(iter.hasNext()){
				 String keyName = iter.next().toString();
                 String value = hm.get(keyName).toString();
                 logger.fine("Key Name: "+keyName+"  Value: "+value);
			}
		} catch(Exception e1){
			logger.severe("RSMWebServiceSOAPImpl==>getUserCredential() error: "+e1.toString());
		} 
		return userCredential;
	}

	// Groups for this operation come from RSMWebService_Group_Query; the raw request text goes to
	// the worker unchanged and only the first response is serialized back as XML.
	public XmlQueryResponse query(String queryrequest) throws RemoteException, RSMFault{
	 
		logger.fine("Start processing : query()");
		XmlQueryResponse queryResp=null;
		try{
			//Validate the user - begin
			String ldapGroups= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_Group_Query", null);
			String userID=getUserCredential();
			UserCredentials userCredentials = new UserCredentials();
			userCredentials.setClientUserName(userID);
			
			// A plain Exception is used for denial, so the caller receives an RSMFault whose code
			// is "Exception" rather than "-1".
			if(isUserAuthorized(ldapGroups,userCredentials)==false){
				throw new Exception("RSMWebServiceSOAPImpl User "+userID+" is not authorized for query functionality.");
			}
			//Validate the user - end
			
			Query[] queries = null;
			
			// If the worker returns an empty array, responses[0] throws, and the generic catch
			// turns that into an RSMFault with code "Exception".
			QueryResponse[] responses= GenericServiceWorker.query(queryrequest);
			
			queryResp = RSMWebServiceXMLObjUtil.serializeQueryResponse(responses[0]);

			logger.info("Handle 0 : " + responses[0].getHandle());
		} catch (GenericServiceFault e) {
			e.printStackTrace();
			throw new RSMFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new RSMFault("Exception", e.getMessage(), e.getLocalizedMessage());
		}

		logger.fine("Stopped processing : query()" );
		return queryResp;
	}

	// JSON in, JSON out: the request is deserialized into Insert objects, passed to the worker,
	// and the responses array is serialized back. Each checked exception becomes an RSMFault whose
	// code is the exception's simple class name.
	public String insert(String insertRequest) throws RemoteException, RSMFault {
		
		logger.fine("Start processing : insert()");
		String insertResp=null;
		try{
			
			//Validate the user - begin
			String ldapGroups= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_Group_Insert", null);
			String userID=getUserCredential();
			UserCredentials userCredentials = new UserCredentials();
			userCredentials.setClientUserName(userID);
			if(isUserAuthorized(ldapGroups,userCredentials)==false){
				String msg = "RSMWebServiceSOAPImpl User "+userID+" is not authorized for insert functionality.";
				// Denial raises GenericServiceFault with code "-1", which the catch below carries
				// into the RSMFault unchanged.
				throw new GenericServiceFault("-1",msg,msg);
			}
			//Validate the user - end
			
			Insert[] inserts =RSMWebServiceJsonParser.deserializeInsert(insertRequest);
			InsertResponse[] responses=GenericServiceWorker.insert(inserts);
			insertResp=RSMWebServiceJsonParser.objectsToJSONString(responses);
			
		}catch(IOException e){
			e.printStackTrace();
			throw new RSMFault("IOException", e.getMessage(), e.getLocalizedMessage());
		}catch(ClassNotFoundException e){
			e.printStackTrace();
			throw new RSMFault("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
		}catch(IllegalArgumentException e){
			e.printStackTrace();
			throw new RSMFault("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
		}catch(IntrospectionException e){
			e.printStackTrace();
			throw new RSMFault("IntrospectionException", e.getMessage(), e.getLocalizedMessage());
		}catch(IllegalAccessException e){
			e.printStackTrace();
			throw new RSMFault("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
		}catch(InvocationTargetException e){
			e.printStackTrace();
			throw new RSMFault("InvocationTargetException", e.getMessage(), e.getLocalizedMessage());
		} catch (GenericServiceFault e) {
			e.printStackTrace();
			throw new RSMFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		}
		
		logger.fine("Stopped processing : insert()" );
		return insertResp;
	}
	
	// Uses the RSMWebService_Group_Delete groups; the fault mapping is the same as insert, with
	// code "-1" on denial.
	public String delete(String deleteRequest) throws RemoteException, RSMFault  {
		
		logger.fine("Start processing : delete()");
		String deleteResp=null;
		try{
			
			//Validate the user - begin
			String ldapGroups= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_Group_Delete", null);
			String userID=getUserCredential();
			UserCredentials userCredentials = new UserCredentials();
			userCredentials.setClientUserName(userID);
			if(isUserAuthorized(ldapGroups,userCredentials)==false){
				String msg = "RSMWebServiceSOAPImpl User "+userID+" is not authorized for delete functionality.";
				throw new GenericServiceFault("-1",msg,msg);
			}
			//Validate the user - end
			
			Delete delete =RSMWebServiceJsonParser.deserializeDelete(deleteRequest);
			// Only the instance URI from the parsed Delete request reaches the worker; any other
			// fields of the request are not used.
			DeleteResponse[] responses=GenericServiceWorker.delete(delete.getInstanceURI());
			deleteResp=RSMWebServiceJsonParser.objectsToJSONString(responses);
			
		}catch(IllegalArgumentException e){
			e.printStackTrace();
			throw new RSMFault("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
		}catch(IOException e){
			e.printStackTrace();
			throw new RSMFault("IOException", e.getMessage(), e.getLocalizedMessage());
		}catch(ClassNotFoundException e){
			e.printStackTrace();
			throw new RSMFault("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
		}catch(IntrospectionException e){
			e.printStackTrace();
			throw new RSMFault("IntrospectionException", e.getMessage(), e.getLocalizedMessage());
		}catch(IllegalAccessException e){
			e.printStackTrace();
			throw new RSMFault("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
		}catch(InvocationTargetException e){
			e.printStackTrace();
			throw new RSMFault("InvocationTargetException", e.getMessage(), e.getLocalizedMessage());
		}catch (GenericServiceFault e) {
			e.printStackTrace();
			throw new RSMFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		}
		
		logger.fine("Stopped processing : delete()");
		return deleteResp;
	}

	// Same flow as insert, but groups come from RSMWebService_Group_Update and the JSON is parsed
	// into Update objects.
	public String update(String updateRequest) throws RemoteException, RSMFault {
		
		logger.fine("Start processing : update()");
		String updateResp=null;
		try{
			
			//Validate the user - begin
			String ldapGroups= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_Group_Update", null);
			String userID=getUserCredential();
			UserCredentials userCredentials = new UserCredentials();
			userCredentials.setClientUserName(userID);
			if(isUserAuthorized(ldapGroups,userCredentials)==false){
				String msg = "RSMWebServiceSOAPImpl User "+userID+" is not authorized for update functionality.";
				throw new GenericServiceFault("-1",msg,msg);
			}
			//Validate the user - end
			
			Update[] updates =RSMWebServiceJsonParser.deserializeUpdate(updateRequest);			
			UpdateResponse[] responses=GenericServiceWorker.update(updates);					
			updateResp=RSMWebServiceJsonParser.objectsToJSONString(responses);
			
		}catch(IOException e){
			e.printStackTrace();
			throw new RSMFault("IOException", e.getMessage(), e.getLocalizedMessage());
		}catch(ClassNotFoundException e){
			e.printStackTrace();
			throw new RSMFault("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
		}catch(IllegalArgumentException e){
			e.printStackTrace();
			throw new RSMFault("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
		}catch(IntrospectionException e){
			e.printStackTrace();
			throw new RSMFault("IntrospectionException", e.getMessage(), e.getLocalizedMessage());
		}catch(IllegalAccessException e){
			e.printStackTrace();
			throw new RSMFault("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
		}catch(InvocationTargetException e){
			e.printStackTrace();
			throw new RSMFault("InvocationTargetException", e.getMessage(), e.getLocalizedMessage());
		} catch (GenericServiceFault e) {
			e.printStackTrace();
			throw new RSMFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		}
		
		logger.fine("Stopped processing : update()");
		return updateResp;
	}


	// Denial throws IllegalAccessException, so it reaches the client as RSMFault code
	// "IllegalAccessException". Path-based requests are turned into instance URIs before the XML
	// request is converted for the worker.
	public XmlRetrieveHistoricalResponse retrieveHistorical(
			XmlRetrieveHistoricalRequest retrieveHistoricalRequest)
			throws RemoteException, RSMFault {
		logger.fine("Start processing : retrieveHistorical()" );
		XmlRetrieveHistoricalResponse retrieveResp=null;
		try {
				
			  //Validate the user - begin
				String ldapGroups= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_Group_RetrieveHistorical", null);
				String userID=getUserCredential();
				UserCredentials userCredentials = new UserCredentials();
				userCredentials.setClientUserName(userID);
								
				if(isUserAuthorized(ldapGroups,userCredentials)==false){
					String msg = "RSMWebServiceSOAPImpl User "+userID+" is not authorized for retrieveHistorical functionality.";
					throw new IllegalAccessException(msg);
				}
			  //Validate the user - end
				
			   //Use instance URI instead of path  
			  if(retrieveHistoricalRequest!=null&&retrieveHistoricalRequest.getInstanceIDType().equals(InstanceIDTypeValues.PATH)){
			  	  {
			  		 String path = retrieveHistoricalRequest.getInstanceID();
			  		 String instanceURI = getMeasurementValueURI(path);
			  		 logger.fine("InstanceURI got "+instanceURI);
			  		retrieveHistoricalRequest.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
			  		retrieveHistoricalRequest.setInstanceID(instanceURI);
			  	  }
			    }

			 
			  //Get TSDA credentials- begin 
			  TSDAUserCredentials tsdaUserCredentials=new TSDAUserCredentials();
				  tsdaUserCredentials.setClientUserName(userID);
				  tsdaUserCredentials.setGrps(userCredentials.getGrps());
			  //Get TSDA credentials- end
			 
			 
  			RetrieveHistorical retrieveHistorical = RSMWebServiceXMLObjUtil.deserializeRetrieveHistorical(retrieveHistoricalRequest);
  			// The worker reports failures inside the response instead of throwing, so the fault
  			// field must be checked before serializing.
  			RetrieveHistoricalResponse response  = GenericServiceWorker.retrieveHistoricalData(retrieveHistorical);
			
			if(response.getGenericServiceFault()!=null){
			    GenericServiceFaultType serviceFault = response.getGenericServiceFault();
			    // getFault copies the worker's error code and messages, so the client sees the
			    // worker's code rather than an exception class name.
			    throw getFault(serviceFault);
			}
			retrieveResp = RSMWebServiceXMLObjUtil.serializeRetrieveHistoricalResponse(response);
		
		} catch (GenericServiceFault e) {
			e.printStackTrace();
			throw new RSMFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new RSMFault("IOException", e.getMessage(), e.getLocalizedMessage());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new RSMFault("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new RSMFault("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new RSMFault("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
		}
	

		logger.fine("Stopped processing : retrieveHistorical()");
		return retrieveResp;
	}

	 
	// Groups come from RSMWebService_Group_RetrieveCurrentData; each request element is resolved
	// from path to instance URI before the whole request is converted for the worker.
	public XmlRetrieveCurrentDataResponse retrieveCurrentData(
			XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest)
			throws RemoteException, RSMFault {
		logger.fine("Start processing : retrieveCurrentData()");
		XmlRetrieveCurrentDataResponse retrieveResp=null;
		try {

			  //Validate the user - begin
				String ldapGroups= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_Group_RetrieveCurrentData", null);
				String userID=getUserCredential();
				UserCredentials userCredentials = new UserCredentials();
				userCredentials.setClientUserName(userID);
				if(isUserAuthorized(ldapGroups,userCredentials)==false){
					String msg = "RSMWebServiceSOAPImpl User "+userID+" is not authorized for retrieveCurrentData functionality.";
					throw new IllegalAccessException(msg);
				}
			  //Validate the user - end
			  
            //Use instance URI instead of path  
			  
			  XmlCurrentDataRequest[] currentDataRequests = retrieveCurrentDataRequest.getCurrentDataRequests();
			  // A null array or null elements are skipped; only elements whose ID type is PATH are
			  // rewritten, each by a separate measurement lookup query.
			  for(int i = 0;currentDataRequests!=null&&i < currentDataRequests.length ;i++){
				  XmlCurrentDataRequest currentDataRequest = currentDataRequests[i];
				  if(currentDataRequest!=null&&currentDataRequest.getInstanceIDType().equals(InstanceIDTypeValues.PATH)){
				  	 String path = currentDataRequest.getInstanceID();
				  		 String instanceURI = getMeasurementValueURI(path);
				  		 logger.fine("InstanceURI got "+instanceURI);
				  		 currentDataRequest.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
				  		 currentDataRequest.setInstanceID(instanceURI);
				  	  
				    }
			  }

             RetrieveCurrentData retrieve = RSMWebServiceXMLObjUtil.deserializeRetrieveCurrentData(retrieveCurrentDataRequest);
			 
   			RetrieveCurrentDataResponse response  = GenericServiceWorker.retrieveCurrentData(retrieve);
			
			 
			// As in retrieveHistorical, a fault embedded in the worker response becomes an
			// RSMFault instead of being serialized.
			if(response.getGenericServiceFault()!=null){
			    GenericServiceFaultType serviceFault = response.getGenericServiceFault();
			    throw getFault(serviceFault);
			}
			
			retrieveResp = RSMWebServiceXMLObjUtil.serializeRetrieveCurrentDataResponse(response);
			 		 
		} catch (GenericServiceFault e) {
			e.printStackTrace();
			throw new RSMFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new RSMFault("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new RSMFault("IOException", e.getMessage(), e.getLocalizedMessage());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new RSMFault("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new RSMFault("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
		}
		
		
		logger.fine("Stopped processing : retrieveCurrentData()");
		return retrieveResp;
	}

	// Shares the RSMWebService_Group_RetrieveHistorical groups with retrieveHistorical, so the
	// same users can call both. The request is converted by the by-range deserializer and then
	// goes to the same worker call and response serializer.
	public XmlRetrieveHistoricalResponse retrieveHistoricalByRange(
			XmlRetrieveHistoricalByRangeRequest retrieveHistoricalRequest)
			throws RemoteException, RSMFault {
		logger.fine("Start processing : retrieveHistoricalByRange()" );
		XmlRetrieveHistoricalResponse retrieveResp=null;
		try {
				
			  //Validate the user - begin
				String ldapGroups= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_Group_RetrieveHistorical", null);
				String userID=getUserCredential();
				UserCredentials userCredentials = new UserCredentials();
				userCredentials.setClientUserName(userID);
				if(isUserAuthorized(ldapGroups,userCredentials)==false){
					String msg = "RSMWebServiceSOAPImpl User "+userID+" is not authorized for retrieveHistorical functionality.";
					throw new IllegalAccessException(msg);
				}
			  //Validate the user - end
				
			   //Use instance URI instead of path  
			  if(retrieveHistoricalRequest!=null&&retrieveHistoricalRequest.getInstanceIDType().equals(InstanceIDTypeValues.PATH)){
			  	  {
			  		 String path = retrieveHistoricalRequest.getInstanceID();
			  		 String instanceURI = getMeasurementValueURI(path);
			  		 logger.fine("InstanceURI got "+instanceURI);
			  		retrieveHistoricalRequest.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
			  		retrieveHistoricalRequest.setInstanceID(instanceURI);
			  	  }
			    }
			  
			  TSDAUserCredentials tsdaUserCredentials=new TSDAUserCredentials();
			  tsdaUserCredentials.setClientUserName(userID);
			  tsdaUserCredentials.setGrps(userCredentials.getGrps());
			  
			  // The by-range request is turned into a plain RetrieveHistorical, which is why the
			  // same worker method and response serializer can serve it.
			  RetrieveHistorical retrieveHistorical = RSMWebServiceXMLObjUtil.deserializeRetrieveHistoricalByRange(retrieveHistoricalRequest);
			  RetrieveHistoricalResponse response  = GenericServiceWorker.retrieveHistoricalData(retrieveHistorical);
			  if(response.getGenericServiceFault()!=null){
				    GenericServiceFaultType serviceFault = response.getGenericServiceFault();
				    throw getFault(serviceFault);
				}
			retrieveResp = RSMWebServiceXMLObjUtil.serializeRetrieveHistoricalResponse(response);
		 		 
		} catch (GenericServiceFault e) {
			e.printStackTrace();
			throw new RSMFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		
		} catch (IOException e) {
			e.printStackTrace();
			throw new RSMFault("IOException", e.getMessage(), e.getLocalizedMessage());
		
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new RSMFault("ClassNotFoundException", e.getMessage(), e.getLocalizedMessage());
		
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new RSMFault("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
		
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new RSMFault("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
		
		}
		
		logger.fine("Stopped processing : retrieveHistorical()");
		return retrieveResp;
	}

	
	// The argument is a path, not a query: "W1" becomes rsmQuery.measurement().well('path' eq
	// 'W1');. Authorization uses the same Query group key as query().
	public XmlMeasurement[] getMeasurements(String getMeasurementsRequest)
			throws RemoteException, RSMFault {
		
		XmlMeasurement[] tmpXmlMeasurements=null;
		getMeasurementsRequest="rsmQuery.measurement().well('path' eq '"+getMeasurementsRequest+"');";
		
		QueryResponse[] responses;
		try {

			//Validate the user - begin
			String ldapGroups= MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RSMWebService_Group_Query", null);
			String userID=getUserCredential();
			UserCredentials userCredentials = new UserCredentials();
			userCredentials.setClientUserName(userID);
			
			if(isUserAuthorized(ldapGroups,userCredentials)==false){
				throw new Exception("RSMWebServiceSOAPImpl User "+userID+" is not authorized for getMeasurements functionality.");
			}
			//Validate the user - end
			
			responses=GenericServiceWorker.query(getMeasurementsRequest);
			// Only the first response's instances are used; with no responses or no instances the
			// method falls through and returns null rather than an empty array.
			if(responses!=null&&responses.length>0){
				InstanceDetail[] tmpInstanceDetails=responses[0].getInstances();
				if(tmpInstanceDetails!=null&&tmpInstanceDetails.length>0){
					// The result array has one slot per instance, filled in the order the
					// instances are listed.
					tmpXmlMeasurements=new XmlMeasurement[tmpInstanceDetails.length];
					int counter=0;
					for (InstanceDetail tmpInstanceDetail:tmpInstanceDetails){
						XmlMeasurement tmpXmlMeasurement=new XmlMeasurement();
						PropValue[] propDetails=tmpInstanceDetail.getDetails();
						if(propDetails.length>0){
							// Only these four property URIs are copied, each into its matching
							// field; any other property is ignored, and a property that is absent
							// leaves its field unset.
							for(PropValue tmpdetail:propDetails){
								if(tmpdetail.getPropertyURI().equals("cim:RSM_IdentifiedObject.name"))
									tmpXmlMeasurement.setName(tmpdetail.getValue());
								if(tmpdetail.getPropertyURI().equals("cim:RSM_UnnamedObject.mrid"))
									tmpXmlMeasurement.setMrid(tmpdetail.getValue());																		
								if(tmpdetail.getPropertyURI().equals("cim:RSM_UnnamedObject.description"))
									tmpXmlMeasurement.setDescription(tmpdetail.getValue());
								if(tmpdetail.getPropertyURI().equals("cim:RSM_UnnamedObject.alias"))
									tmpXmlMeasurement.setAlias(tmpdetail.getValue());							
							}							
						}
						tmpXmlMeasurements[counter++]=tmpXmlMeasurement;
					}
					// Returns as soon as the first response's instances are converted; later
					// responses are never examined.
					return tmpXmlMeasurements;
				}					 
			}
		} catch (GenericServiceFault e) {
			e.printStackTrace();
			throw new RSMFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new RSMFault("Exception", e.getMessage(), e.getLocalizedMessage());
		}				
		return tmpXmlMeasurements;
	}
 
	// Builds the client-facing fault from the worker fault's code, message and localized message,
	// so the worker's code is passed through.
	protected RSMFault getFault(GenericServiceFaultType fault){
		return new RSMFault(fault.getErrorCode(),fault.getMessage(),fault.getLocalizedMessage());
	}
	
	
	/**
	 * get instanceURI for a path for a specific measurementValue object
	 * 
	 * @param path
	 * @return
	 * @throws GenericServiceFault 
	 */
	protected String getMeasurementValueURI(String path) throws GenericServiceFault, RemoteException, RSMFault {
	    // Queries the measurement value whose measurement has the given path; for example "P1"
	    // gives rsmQuery.measurementValue().measurement('path' eq 'P1');.
	    String targetQueryString = "rsmQuery.measurementValue().measurement('path' eq '"+path+"');";
	    logger.fine("Search measurement by path "+path);
	    QueryResponse[] queryResponses = GenericServiceWorker.query(targetQueryString);
	    String instanceURI = null;
	    // Exactly one response is required; a null array, an empty one or more than one goes to
	    // the else branch and a fault with an empty error code.
	    if(queryResponses!=null&&queryResponses.length==1){
	    	QueryResponse queryResponse = queryResponses[0];
			GenericServiceFaultType queryGSFault = queryResponse.getGenericServiceFault();
			// A fault inside the response is rethrown with the same code and messages, after a
			// SEVERE log line.
			if(queryGSFault!=null){
				String faultMsg = "Exception when search measurement by path.";
				logger.severe(faultMsg);
				throw new GenericServiceFault(queryGSFault.getErrorCode(),queryGSFault.getMessage(),queryGSFault.getLocalizedMessage());
			}
			// Zero instances fails, and so do more than one below, so the path must identify
			// exactly one measurement value.
			if(queryResponse.getInstances()==null || queryResponse.getInstances().length==0){
					String faultMsg = "Exception when search measurement by path.";
					logger.severe(faultMsg);
					throw new GenericServiceFault("",faultMsg,faultMsg);
			}
			if(queryResponse.getInstances().length>1){
				String faultMsg = "Multiple instances got for this path, check and use correct path for specific one measurement.";
				logger.severe(faultMsg);
				throw new GenericServiceFault("",faultMsg,faultMsg);
			}
			InstanceDetail queryInstance =  queryResponse.getInstances()[0];
			PropValue[] queryProps = queryInstance.getDetails();
			// Returns the value of the first daf:URI property; if the instance has no such
			// property, or no properties at all, null is returned without a fault.
			for(int j = 0;queryProps!=null && j<queryProps.length; j++ ){
				PropValue queryProp = queryProps[j];
				if(queryProp.getPropertyURI().equals("daf:URI")){
					instanceURI = queryProp.getValue();
					break;
				}
			}
	    }else{
	    	String faultMsg = "Exception when search measurement by path.";
			throw new GenericServiceFault("",faultMsg,faultMsg);
	    }
	    
	    return instanceURI;
	    
	}
}
