package net.alribex.commons.searching;

/** 
 * Common interface for query objects.
 */
public interface Query {
    
    /** 
     * Whether the query requires detailed scoring
     * explanation.
     */
    public boolean getExplanation = false;
}
