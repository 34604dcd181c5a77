/*
 * Bean holding a field, two string bounds and two inclusion flags; all five go through getters and
 * setters when written or read.
 */
package net.alribex.commons.searching;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Matches documents whose field holds a term between the bounds. A null bound leaves that end
 * open.
 */
@XmlRootElement
public class RangeQuery implements Query {

    private String field = null;

    private String lower = null;

    private String upper = null;

    /**
     * Both flags default to true, so an instance made with the no-arg constructor includes both
     * ends until a setter says otherwise.
     */
    private boolean includeLower = true;

    private boolean includeUpper = true;

    public RangeQuery() {

    }

    /**
     * Example: ("year", "2000", null, true, false) sets lower "2000" included and upper null. The
     * serialization test expects includeUpper to be written as false even though there is no upper
     * bound.
     */
    public RangeQuery(String field, String lower, String upper, boolean includeLower,
            boolean includeUpper) {
        this.field = field;
        this.lower = lower;
        this.upper = upper;
        this.includeLower = includeLower;
        this.includeUpper = includeUpper;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getLower() {
        return lower;
    }

    public void setLower(String lower) {
        this.lower = lower;
    }

    public String getUpper() {
        return upper;
    }

    public void setUpper(String upper) {
        this.upper = upper;
    }

    public boolean isIncludeLower() {
        return includeLower;
    }

    public void setIncludeLower(boolean includeLower) {
        this.includeLower = includeLower;
    }

    public boolean isIncludeUpper() {
        return includeUpper;
    }

    public void setIncludeUpper(boolean includeUpper) {
        this.includeUpper = includeUpper;
    }
}
