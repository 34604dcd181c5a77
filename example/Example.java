/*
 * Builds a six-clause boolean query that nests every query type shown, writes it as wrapped JSON,
 * reads that back and writes it again, so the two printed strings can be compared by eye. It then
 * sets rows, page, fields and two sorts on a SearchOption, writes it as plain JSON and reads it
 * back into a SearchOption. It prints the values read back and whether the original equals the
 * copy.
 */
import java.util.Arrays;

import net.alribex.commons.searching.BooleanQuery;
import net.alribex.commons.searching.BooleanQuery.Clause;
import net.alribex.commons.searching.CustomScoreQuery;
import net.alribex.commons.searching.PhraseQuery;
import net.alribex.commons.searching.PrefixQuery;
import net.alribex.commons.searching.Query;
import net.alribex.commons.searching.QueryStringQuery;
import net.alribex.commons.searching.RangeQuery;
import net.alribex.commons.searching.SearchOption;
import net.alribex.commons.searching.SearchOption.SortOption;
import net.alribex.commons.searching.TermQuery;
import net.alribex.commons.searching.TermsQuery;
import net.alribex.commons.searching.utils.QuerySerializationUtil;

/**
 * Builds a query tree and a SearchOption, prints their JSON and what reading it back gives.
 */
public class Example {

    public static void main(String[] args) {
        // The fifth clause holds a nested BooleanQuery; its RangeQuery has the lower bound "2000"
        // included and no upper bound.
        Query query = new BooleanQuery(
                new Clause(BooleanQuery.MUST, new TermQuery("lang", "en")),
                new Clause(BooleanQuery.MUST, new TermQuery("type", "book")),
                new Clause(BooleanQuery.SHOULD, new PhraseQuery("title", "search engine")),
                new Clause(BooleanQuery.MUST_NOT, new PrefixQuery("author", "anon")),
                new Clause(BooleanQuery.SHOULD, new BooleanQuery(
                        new Clause(BooleanQuery.SHOULD, new TermsQuery("tag", Arrays.asList("java", "json"))),
                        new Clause(BooleanQuery.MUST, new RangeQuery("year", "2000", null, true, false)))),
                new Clause(BooleanQuery.MUST, new CustomScoreQuery(
                        new QueryStringQuery("index AND query", "body"), "_score * 2")));
        // This wrapped form is what fromWrappedJson reads. Plain toJSON of a query carries no
        // class name, so only the wrapped form lets the right class be rebuilt.
        String json = QuerySerializationUtil.toWrappedJSON(query);
        System.out.println("query JSON:     " + json);
        Query back = QuerySerializationUtil.fromWrappedJson(json);
        // Printing the simple class name shows which class was rebuilt at the top of the tree.
        System.out.println("read back:      " + back.getClass().getSimpleName() + ", written again: "
                + QuerySerializationUtil.toWrappedJSON(back));

        SearchOption option = new SearchOption();
        option.setRowsToFetch(10);
        option.setPageToFetch(2);
        option.setFields("title", "author");
        // "year:asc" parses to field year in ascending order; "score" has no order part and parses
        // to descending order.
        option.getSorts().add(SortOption.valueOf("year:asc"));
        option.getSorts().add(SortOption.valueOf("score"));
        String optionJson = QuerySerializationUtil.toJSON(option);
        System.out.println("option JSON:    " + optionJson);
        SearchOption optionBack = QuerySerializationUtil.toObject(optionJson, SearchOption.class);
        System.out.println("read back:      rows " + optionBack.getRowsToFetch() + ", page "
                + optionBack.getPageToFetch() + ", fields " + Arrays.toString(optionBack.getFields())
                + ", sorts " + optionBack.getSorts() + ", equal: " + option.equals(optionBack));
    }
}
