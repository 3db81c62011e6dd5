/*
 * Answers pre-built query requests: filter strings become a tagName-keyed table, a shared
 * XMLPreBuildQueryHelper builds the PreBuildQuery for the id, and its queries run through
 * GenericServiceHelper, either all at once or one navigation step at a time. The leaf variants run
 * the hierarchical lookup and then cut each successful response down to its leaf instances in
 * place, and the single variants return only the first response.
 */
package com.ibm.gs.prebuildQuery;

import com.ibm.gs.helper.GenericServiceHelper;
import com.ibm.gs.prebuildQuery.dto.PreBuildQuery;
import com.ibm.gs.prebuildQuery.exception.PreBuildQueryException;
import com.ibm.gs.prebuildQuery.util.XMLPreBuildQueryHelper;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.QueryResponse;

import java.util.Hashtable;
import java.util.logging.Logger;

public class XMLPreBuildQueryService implements PreBuildQueryService {

    private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008.";
    private static final Logger logger = Logger.getLogger(XMLPreBuildQueryService.class.getName());
    /**
     * Shared by every instance of this service and created on first use by getQueryHelper.
     */
    private static XMLPreBuildQueryHelper helper = null;


    private static XMLPreBuildQueryHelper getQueryHelper() throws PreBuildQueryException {
        // If the helper constructor throws, the field stays null and the next call tries again.
        if (helper==null) {
            helper = new XMLPreBuildQueryHelper();        
        }
        return helper;
    }

    // Start Instance Methods

    /**
     * Returns the first query built for the given id and filters.
     * @param id identifier of the pre-built query
     * @param filters filter values substituted into the query
     * @return the first Query of the pre-built query
     * @throws PreBuildQueryException when the query cannot be built
     * @throws GenericServiceFault when the generic service reports an error
     */
    public Query getQuery(String id, String[] filters) throws PreBuildQueryException, GenericServiceFault  {
        logger.info("getQuery::start");
        logger.info("******************getQuery***************************************");
        logger.info("id: " + id);
        for (String filter: filters != null ? filters : new String[0]) {
            logger.info("filters: " + filter);
        }
        logger.info("******************getQuery***************************************");
        Hashtable<String,String> hFilters = getFilterCriterion(filters);
        // Only the query array of the built PreBuildQuery is used here; its useSequence flag is
        // ignored, and only the first query is returned.
        Query[] queries = getQueryHelper().getQuery(id, hFilters).getQuery();
        logger.info("getQuery::ends");
        return queries[0];
    }



    
    public QueryResponse[] getHierarchicalInstances(String id, String[] filters) throws PreBuildQueryException, GenericServiceFault {
         logger.info("getHierarchicalInstances()::start");
         logger.info("******************getHierarchicalInstances***************************************");
         logger.info("id: " + id);
         for (String filter: filters != null ? filters : new String[0]) {
             logger.info("filters: " + filter);
         }
         logger.info("******************getHierarchicalInstances***************************************");
         QueryResponse[] queryResponses = null;
         Hashtable<String,String> hFilters = getFilterCriterion(filters);
         PreBuildQuery preBuildQuery = getQueryHelper().getQuery(id, hFilters);
         Query[] queries = preBuildQuery.getQuery();
         // When the pre-built query asks for sequence, each query's root is fetched first and
         // every navigation is then queried per instance found in the step before; otherwise the
         // whole array goes to the generic service in one call.
         if (preBuildQuery.isUseSequence()) {
             queryResponses = GenericServiceHelper.sequentialQuery(queries);
         } else {
             queryResponses = GenericServiceHelper.query(queries);
         }
         logger.info("getHierarchicalInstances()::ends");
         return queryResponses;
     }

    
    public QueryResponse[] getLeafInstances(String id, String[] filters) throws PreBuildQueryException, GenericServiceFault {
        logger.info("getLeafInstances()::start");
        QueryResponse[] queryResponses = getHierarchicalInstances(id, filters);
        // Rewrites each successful response in place so its instances hold only leaf nodes; failed
        // responses keep their hierarchy.
        GenericServiceHelper.reduceQueryResponse(queryResponses);
        logger.info("getLeafInstances()::ends");
        return queryResponses;
    }
    
    public QueryResponse getSingleHierarchicalInstance(String id, String[] filters) throws PreBuildQueryException, GenericServiceFault {
        logger.info("getSingleHierarchicalInstance()::start");
        QueryResponse queryResponse = null;
        QueryResponse[] queryResponses = getHierarchicalInstances(id, filters);
        // A null or empty result gives null rather than an exception.
        if (queryResponses!=null && queryResponses.length >0) {
            queryResponse = queryResponses[0];
        }
        logger.info("getSingleHierarchicalInstance()::ends");
        return queryResponse;
    }
    
    public QueryResponse getSingleLeafInstances(String id, String[] filters) throws PreBuildQueryException, GenericServiceFault {
        logger.info("getSingleLeafInstances()::start");
        QueryResponse queryResponse = null;
        QueryResponse[] queryResponses = getLeafInstances(id, filters);
        if (queryResponses!=null && queryResponses.length>0) {
            queryResponse = queryResponses[0];
        }
        logger.info("getSingleLeafInstances()::ends");
        return queryResponse;
    }
    
    public Hashtable<String,String> getFilterCriterion(String[] filters) {
        Hashtable<String,String> hFilters = null;
        // No filters gives a null table, not an empty one.
        if (filters==null || filters.length <=0) {
            return hFilters;
        }
        hFilters = new Hashtable<String, String>();
        for (int i=0; i < filters.length; i++) {
            // A null filter is skipped but still uses up its position, so {"x", null, "y"} gives
            // tagName1=x and tagName3=y.
            if (filters[i]!=null) {
                // The two replacements first collapse each pair of backslashes to one and then
                // double every backslash, so a\b and a\\b both become a\\b; the caller's array is
                // changed in place.
                filters[i] = filters[i].replaceAll("[\\\\][\\\\]", "\\\\");
                filters[i] = filters[i].replaceAll("[\\\\]", "\\\\\\\\");
                hFilters.put("tagName" + (i+1), filters[i]);
            }
        }
        return hFilters;
    }

}
