package net.alribex.commons.searching;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Combines sub-queries, each in a clause that says how it must occur.
 */
@XmlRootElement
public class BooleanQuery implements Query {

    public static final String MUST = "MUST";
    public static final String SHOULD = "SHOULD";
    public static final String MUST_NOT = "MUST_NOT";

    /**
     * Each clause is an object of its own, so clauses holding the same query type keep distinct
     * keys in the JSON.
     */
    private List<Clause> clauses = new ArrayList<Clause>();

    public BooleanQuery() {

    }

    public BooleanQuery(Clause... clauses) {
        this.clauses.addAll(Arrays.asList(clauses));
    }

    public List<Clause> getClauses() {
        return clauses;
    }

    public void setClauses(List<Clause> clauses) {
        this.clauses = clauses;
    }

    public static class Clause {
        private String occur = MUST;
        private Query query = null;

        public Clause() {

        }

        public Clause(String occur, Query query) {
            this.occur = occur;
            this.query = query;
        }

        public String getOccur() {
            return occur;
        }

        public void setOccur(String occur) {
            this.occur = occur;
        }

        @XmlAnyElement(lax = true)
        public Query getQuery() {
            return query;
        }

        public void setQuery(Query query) {
            this.query = query;
        }
    }
}
