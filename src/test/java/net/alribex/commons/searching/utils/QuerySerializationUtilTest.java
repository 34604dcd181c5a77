/*
 * Exercises the serialization helpers end to end: a query tree through wrapped JSON and back, a
 * failing read of non-JSON text, and a SearchOption through plain JSON. The last test also checks
 * the defaults for keys the input leaves out.
 */
package net.alribex.commons.searching.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.alribex.commons.searching.BooleanQuery;
import net.alribex.commons.searching.BooleanQuery.Clause;
import net.alribex.commons.searching.CustomScoreQuery;
import net.alribex.commons.searching.PhraseQuery;
import net.alribex.commons.searching.PrefixQuery;
import net.alribex.commons.searching.QueryStringQuery;
import net.alribex.commons.searching.RangeQuery;
import net.alribex.commons.searching.SearchOption;
import net.alribex.commons.searching.SearchOption.SortOption;
import net.alribex.commons.searching.TermQuery;
import net.alribex.commons.searching.TermsQuery;

import org.junit.Test;

public class QuerySerializationUtilTest {

    @Test
    public void queryTreeRoundTripsThroughWrappedJson() {
        // The tree repeats TermQuery in two clauses and nests a BooleanQuery, so the round trip
        // must keep same-typed siblings apart and handle recursion.
        BooleanQuery tree = new BooleanQuery(
                new Clause(BooleanQuery.MUST, new TermQuery("lang", "en")),
                new Clause(BooleanQuery.MUST, new TermQuery("type", "book")),
                new Clause(BooleanQuery.SHOULD, new PhraseQuery("title", "big data")),
                new Clause(BooleanQuery.MUST_NOT, new PrefixQuery("author", "ano")),
                new Clause(BooleanQuery.SHOULD, new BooleanQuery(
                        new Clause(BooleanQuery.MUST, new TermsQuery("tag", Arrays.asList("java"))),
                        new Clause(BooleanQuery.SHOULD, new RangeQuery("year", "2000", null, true, false)))),
                new Clause(BooleanQuery.MUST, new CustomScoreQuery(new QueryStringQuery("a OR b", "body"), "2*_score")));

        String json = QuerySerializationUtil.toWrappedJSON(tree);
        // Each listed value must appear in the output, including both RangeQuery flags even though
        // the upper bound is null.
        for (String value : new String[] { "\"lang\"", "\"en\"", "\"book\"", "\"MUST_NOT\"", "\"big data\"",
                "\"ano\"", "[\"java\"]", "\"2000\"", "\"includeLower\":true", "\"includeUpper\":false",
                "\"a OR b\"", "\"body\"", "\"2*_score\"" }) {
            assertTrue(value + " in " + json, json.contains(value));
        }

        // Reading the wrapped form is expected to rebuild the top class itself, so the cast to
        // BooleanQuery holds.
        BooleanQuery back = (BooleanQuery) QuerySerializationUtil.fromWrappedJson(json);
        List<Clause> clauses = back.getClauses();
        // Six top-level clauses go in and six come out in the same order, which the index-based
        // checks below depend on.
        assertEquals(6, clauses.size());
        assertEquals("book", ((TermQuery) clauses.get(1).getQuery()).getTerm());
        assertEquals(BooleanQuery.MUST_NOT, clauses.get(3).getOccur());
        // Clause 4 holds the nested tree; its clause 0 is the TermsQuery and its clause 1 the
        // RangeQuery.
        BooleanQuery nested = (BooleanQuery) clauses.get(4).getQuery();
        assertEquals(Arrays.asList("java"), ((TermsQuery) nested.getClauses().get(0).getQuery()).getTerms());
        RangeQuery range = (RangeQuery) nested.getClauses().get(1).getQuery();
        // The unset upper bound is expected to stay null after the round trip.
        assertNull(range.getUpper());
        CustomScoreQuery custom = (CustomScoreQuery) clauses.get(5).getQuery();
        assertEquals("body", ((QueryStringQuery) custom.getQuery()).getDefaultField());
        // Every class and value survives: writing the tree read back gives the same JSON.
        assertEquals(json, QuerySerializationUtil.toWrappedJSON(back));
    }

    @Test
    public void textThatIsNotJsonEndsInRuntimeException() {
        RuntimeException ex = assertThrows(RuntimeException.class,
                () -> QuerySerializationUtil.fromWrappedJson("not json"));
        // The read failure is expected to arrive unchecked, with this exact message.
        assertEquals("Failed to convert into JSON.", ex.getMessage());
    }

    @Test
    public void searchOptionRoundTripsThroughJson() {
        SearchOption option = new SearchOption();
        option.setRowsToFetch(10);
        option.setPageToFetch(3);
        option.setFields("title", "author");
        option.getSorts().add(new SortOption("year", SortOption.ASCENDING_ORDER));
        option.getSorts().add(new SortOption("score", SortOption.DESCENDING_ORDER));

        String json = QuerySerializationUtil.toJSON(option);
        // Plain toJSON, and toObject with the target class, round trip a SearchOption to an equal
        // object.
        assertEquals(option, QuerySerializationUtil.toObject(json, SearchOption.class));
        // Plain output of a single query holds only its properties, with no wrapper or class name.
        assertEquals("{\"field\":\"lang\",\"term\":\"en\"}", QuerySerializationUtil.toJSON(new TermQuery("lang", "en")));

        // Keys missing from the input keep the constructor defaults: rows falls back to
        // DEFAULT_ROWS_TO_FETCH and fields stays null, while pageToFetch takes the given 2.
        SearchOption partial = QuerySerializationUtil.toObject("{\"pageToFetch\":2}", SearchOption.class);
        assertEquals(SearchOption.DEFAULT_ROWS_TO_FETCH, partial.getRowsToFetch());
        assertEquals(2, partial.getPageToFetch());
        assertNull(partial.getFields());
    }
}
