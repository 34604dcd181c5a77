/*
 * Bean pairing one sub-query with a score script string, read and rebuilt through its getters and
 * setters.
 */
package net.alribex.commons.searching;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Matches as its sub-query does, with the score computed by the script.
 */
@XmlRootElement
public class CustomScoreQuery implements Query {

    private Query query = null;

    private String script = null;

    public CustomScoreQuery() {

    }

    public CustomScoreQuery(Query query, String script) {
        this.query = query;
        this.script = script;
    }

    /**
     * With lax any-element handling, the nested query is written under its own root element name,
     * so its class can be recovered when read.
     */
    @XmlAnyElement(lax = true)
    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }
}
