/*
 * Bean holding a field and a list of terms, serialized through its getters and setters; the terms
 * are written as a JSON array.
 */
package net.alribex.commons.searching;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Matches documents whose field holds any of the terms.
 */
@XmlRootElement
public class TermsQuery implements Query {

    private String field = null;

    private List<String> terms = new ArrayList<String>();

    public TermsQuery() {

    }

    /**
     * The list is kept as passed, not copied, so later changes to the caller's list show up here.
     */
    public TermsQuery(String field, List<String> terms) {
        this.field = field;
        this.terms = terms;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public List<String> getTerms() {
        return terms;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }
}
