package net.alribex.commons.searching;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Top element of every wrapped JSON: it holds the query that was wrapped.
 */
@XmlRootElement
public class QueryRoot implements Query {

    private Query query = null;

    public QueryRoot() {

    }

    public QueryRoot(Query query) {
        this.query = query;
    }

    @XmlAnyElement(lax = true)
    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }
}
