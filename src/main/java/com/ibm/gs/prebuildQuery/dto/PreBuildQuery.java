/*
 * Holds the queries built for one pre-built query id plus a flag; when the flag is true
 * XMLPreBuildQueryService runs them through GenericServiceHelper.sequentialQuery, otherwise in one
 * GenericServiceHelper.query call.
 */
package com.ibm.gs.prebuildQuery.dto;

import com.ibm.gs.util.dto.Query;

public class PreBuildQuery {
    private Query[] query = null;
    private boolean useSequence = false;
    
    public PreBuildQuery(Query[] query, boolean useSequence) {
        this.query = query;
        this.useSequence = useSequence;
    }

    public PreBuildQuery() {
        
    }
    public Query[] getQuery() {
        return query;
    }
    public void setQuery(Query[] query) {
        this.query = query;
    }
    public boolean isUseSequence() {
        return useSequence;
    }
    public void setUseSequence(boolean useSequence) {
        this.useSequence = useSequence;
    }
    
}
