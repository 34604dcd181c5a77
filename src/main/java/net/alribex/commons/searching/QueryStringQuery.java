/*
 * Bean pairing a query text with a default field. The text is stored as given and not parsed here,
 * and both values go through getters and setters when serialized.
 */
package net.alribex.commons.searching;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A query written in a query syntax, with the field that unqualified terms search.
 */
@XmlRootElement
public class QueryStringQuery implements Query {

    private String queryString = null;

    private String defaultField = null;

    public QueryStringQuery() {

    }

    /**
     * The query text comes first, then the field, the reverse of the other field-based query
     * constructors.
     */
    public QueryStringQuery(String queryString, String defaultField) {
        this.queryString = queryString;
        this.defaultField = defaultField;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getDefaultField() {
        return defaultField;
    }

    public void setDefaultField(String defaultField) {
        this.defaultField = defaultField;
    }
}
