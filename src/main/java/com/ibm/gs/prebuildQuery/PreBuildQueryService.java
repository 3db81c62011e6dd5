/*
 * Declares lookups of a pre-built query by id and filter strings, returning either all query
 * responses or only the first, with instances kept as association hierarchies or reduced to leaf
 * nodes.
 */
package com.ibm.gs.prebuildQuery;

import com.ibm.gs.prebuildQuery.exception.PreBuildQueryException;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.QueryResponse;

public interface PreBuildQueryService {

    public QueryResponse getSingleHierarchicalInstance(String id, String[] filters)
    throws PreBuildQueryException, GenericServiceFault;

    public QueryResponse getSingleLeafInstances(String id, String[] filters) 
    throws PreBuildQueryException, GenericServiceFault;

    public QueryResponse[] getHierarchicalInstances(String id, String[] filters)
    throws PreBuildQueryException, GenericServiceFault;

    public QueryResponse[] getLeafInstances(String id, String[] filters) 
    throws PreBuildQueryException, GenericServiceFault;

}
