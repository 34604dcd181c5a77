/*
 * Bean holding a field and an exact term, read and rebuilt through its getters and setters;
 * written plainly it comes out as field, then term.
 */
package net.alribex.commons.searching;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Matches documents whose field holds the term.
 */
@XmlRootElement
public class TermQuery implements Query {

    private String field = null;

    private String term = null;

    public TermQuery() {

    }

    public TermQuery(String field, String term) {
        this.field = field;
        this.term = term;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
