/*
 * Bean holding a field name and a term prefix, with getters and setters the JSON serializer uses
 * in both directions.
 */
package net.alribex.commons.searching;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Matches documents whose field holds a term starting with the prefix.
 */
@XmlRootElement
public class PrefixQuery implements Query {

    private String field = null;

    private String prefix = null;

    /**
     * Needed so the reader can create an empty instance; both fields stay null until set.
     */
    public PrefixQuery() {

    }

    public PrefixQuery(String field, String prefix) {
        this.field = field;
        this.prefix = prefix;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
