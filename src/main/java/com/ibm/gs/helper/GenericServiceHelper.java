package com.ibm.gs.helper;

import com.ibm.gs.prebuildQuery.exception.PreBuildQueryException;
import com.ibm.gs.prebuildQuery.util.XMLPreBuildQueryHelper;
import com.ibm.gs.util.dto.AssociatedInstanceDetail;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RootNode;
import com.ibm.gs.util.ufql.RSMUserVocab;
import com.ibm.gs.workers.GenericServiceWorker;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * This is a helper class for executing a GenericService query.
 *
 */
public class GenericServiceHelper  {

    private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008.";
    private static final Logger logger = Logger.getLogger(GenericServiceHelper.class.getName());

    // Start Static Methods

    /**
     * This method will execute one or more Queries sequentially, resolving the
     * navigations of each query one step at a time.
     * @param queries An array of Query objects
     * @return An array of QueryResponse objects
     * @throws GenericServiceFault Exception thrown when errors occur processing the query
     */
    public static QueryResponse[] sequentialQuery(Query[] queries) throws GenericServiceFault, PreBuildQueryException {
        // One response per query, in the same order. Each query is fully resolved before the next
        // one starts.
        QueryResponse[] queryResponses = new QueryResponse[queries.length];
        for (int i=0; i< queries.length; i++) {
            queryResponses[i] = sequentialQuery(queries[i]);
        }
        return queryResponses;
    }

    /**
     * This method will execute a Query sequentially: the root is queried first, then
     * each navigation is queried separately for every instance found in the previous step.
     * @param query Query object
     * @return A QueryResponse object
     * @throws GenericServiceFault Exception thrown when errors occur processing the query
     */
    public static QueryResponse sequentialQuery(Query query) throws GenericServiceFault, PreBuildQueryException {
        // The result starts out unsuccessful. It is returned unchanged if the root query fails or
        // finds no instances.
        QueryResponse finalQueryResponse = new QueryResponse();
        finalQueryResponse.setMoreToCome(false); // getting all instances
        finalQueryResponse.setSuccess(false);
        // This single-element array is reused for every call to query, so each call sends exactly
        // one query.
        Query[] q = new Query[1];
       QueryResponse[] queryResponse = null;
        q[0] = new Query();
        // Only the root is copied into the first query. The navigations are resolved one at a time
        // below.
        q[0].setRoot(query.getRoot());
        queryResponse = query(q);
        if (queryResponse[0].isSuccess()==false || queryResponse[0].getInstances()==null) {
            return finalQueryResponse;
        }
        InstanceDetail[] instances = queryResponse[0].getInstances();
        // The root instances are the top of the result tree. Later steps attach associations to
        // these same objects, so the returned response sees them.
        finalQueryResponse.setInstances(instances);
        Navigation[] navigations = query.getNavigations();
        // Each navigation is applied to the instances found by the previous one, so each
        // navigation goes one level deeper. Example: the root finds A and B, and navigation 1
        // finds 3 instances under A and none under B. Navigation 2 then runs 3 queries.
        for (Navigation navigation : navigations) {
            // Once a step finds nothing, the remaining navigations are skipped, and the result is
            // still marked successful.
            if (instances==null || instances.length <=0) {break;}
            ArrayList<InstanceDetail> foundInstances = new ArrayList<InstanceDetail>();
            for (int i=0; i<instances.length; i++ ) {
                q[0] = createSequentialQuery(navigation,instances[i]);
                queryResponse = query(q);
                // If the query for an instance fails or returns nothing, that instance gets no
                // associations and adds nothing to the next step.
                if (queryResponse[0].isSuccess()==false || queryResponse[0].getInstances()==null) {
                    continue;
                }
                instances[i].setAssociations(new AssociatedInstanceDetail());
                instances[i].getAssociations().setAssociatedInstances(queryResponse[0].getInstances());
                // The association URI is taken from the navigation that was sent, which is the one
                // this loop is handling.
                instances[i].getAssociations().setAssociationURI(q[0].getNavigations()[0].getAssociationURI());
                for (InstanceDetail instanceDetail: instances[i].getAssociations().getAssociatedInstances()) {
                    foundInstances.add(instanceDetail);
                }
            }
            // The instances found are flattened into the array for the next navigation. A null
            // array ends the loop at the next check.
            if (foundInstances.size()>0) {
                instances = new InstanceDetail[foundInstances.size()];
                int c =0;
                for (InstanceDetail foundInstance : foundInstances) {
                    instances[c++]=foundInstance;
                }
            } else {
                instances = null;
            }
        }
        // Success is reported even when some per-instance navigation queries failed.
        finalQueryResponse.setSuccess(true);
        return finalQueryResponse;
    }

    /**
     * Method used to create a new Query object for a sequential Query method
     * @param navigation A single navigation object
     * @param instanceDetail A single InstanceDetail object
     * @return  Query object
     */
    public static Query createSequentialQuery(Navigation navigation, InstanceDetail instanceDetail) throws PreBuildQueryException {
        // The per-instance query is rooted at the instance's value for the vocabulary's
        // translation of "uri".
        RSMUserVocab vocabulary = XMLPreBuildQueryHelper.getPropertiesVocabulary();
        Query q = new Query();
        q.setRoot(new RootNode());
        q.getRoot().setRootNodeURI(instanceDetail.getPropertyValue(vocabulary.translateAtt("uri")));
        q.setNavigations(new Navigation[]{navigation});
        return q;
    }

    /**
     * This method will execute one or more queries using the GenericService query capability
     * @param queries An array of generic service queries
     * @return An array of GenericService QueryResponse objects
     * @throws GenericServiceFault Exception thrown when errors occur processing the query
     */
    public static QueryResponse[] query(Query[] queries) throws GenericServiceFault {
        return GenericServiceWorker.query(queries);
    }

    /**
     * This method will reduce all of the QueryResponse[] where the AssociatedInstances are only
     * the leaf nodes. It is called from the "getLeafInstances" method
     * in the "XMLPreBuildQueryService" class
     * @param queryResponses An array of QueryResponse object
     */
    public static void reduceQueryResponse(QueryResponse[] queryResponses) {
        // A null array is ignored. Unsuccessful responses are left untouched, and the elements
        // must not be null.
        if (queryResponses==null) {
            return;
        }
        for (int i=0; i < queryResponses.length; i++) {
            if (queryResponses[i].isSuccess()) {
                reduceQueryResponse(queryResponses[i]);
            }
        }
    }

    /**
     * This method will reduce a single QueryResponse object so that its data collection of instances
     * will only contain leaf nodes. This data collection is identified by the getInstances() method
     * on a QueryResponse object
     * @param queryResponse A single QueryResponse object
     */
    public static void reduceQueryResponse(QueryResponse queryResponse) {
        if (queryResponse ==null) {
            return;
        }
        ArrayList<InstanceDetail> tmpInstanceDetails = new ArrayList<InstanceDetail>();
        ArrayList<InstanceDetail> leafInstanceDetails = new ArrayList<InstanceDetail>();
        InstanceDetail instanceDetails[] = queryResponse.getInstances();
        if (instanceDetails==null) {return;}
        for (InstanceDetail instanceDetail : instanceDetails) {
            tmpInstanceDetails.add(instanceDetail);
        }
        // Breadth-first walk: an instance with a non-empty association list is replaced by its
        // associated instances, and the rest are kept as leaves. Example: A has children B (leaf)
        // and C, and C has child D. The result is [B, D]. An instance reached through two parents
        // is kept twice.
        while (tmpInstanceDetails.size() > 0) {
            InstanceDetail instanceDetail = tmpInstanceDetails.get(0);
            tmpInstanceDetails.remove(0);
            if (instanceDetail.getAssociations()!=null && instanceDetail.getAssociations().getAssociatedInstances()!=null && instanceDetail.getAssociations().getAssociatedInstances().length > 0) {
                for (InstanceDetail associatedInstance : instanceDetail.getAssociations().getAssociatedInstances()) {
                    tmpInstanceDetails.add(associatedInstance);
                }
            } else {
                leafInstanceDetails.add(instanceDetail);
            }
        }
        instanceDetails = new InstanceDetail[leafInstanceDetails.size()];
        int c=0;
        for (InstanceDetail instanceDetail : leafInstanceDetails) {
            instanceDetails[c++]=instanceDetail;
        }
        // This replaces the top-level instances with the leaves. The leaves are the same objects
        // as in the tree.
        queryResponse.setInstances(instanceDetails);
    }
}
