/*
 * Bean holding a field name and a phrase, read and rebuilt through getters and setters by the JSON
 * serializer.
 */
package net.alribex.commons.searching;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Matches documents whose field holds the phrase.
 */
@XmlRootElement
public class PhraseQuery implements Query {

    private String field = null;

    private String phrase = null;

    /**
     * The no-arg constructor lets the reader create the object before it sets each property.
     */
    public PhraseQuery() {

    }

    public PhraseQuery(String field, String phrase) {
        this.field = field;
        this.phrase = phrase;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }
}
