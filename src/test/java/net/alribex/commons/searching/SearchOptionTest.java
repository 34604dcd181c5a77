/*
 * Pins down SearchOption's copy and equals/hashCode, and SortOption's parsing and printing, in
 * three independent tests.
 */
package net.alribex.commons.searching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import net.alribex.commons.searching.SearchOption.SortOption;

import org.junit.Test;

public class SearchOptionTest {

    @Test
    public void copyCarriesAllButScoreAndAccuracy() {
        SearchOption option = new SearchOption();
        option.setRowsToFetch(5);
        option.setPageToFetch(1);
        option.setFields("title");
        option.setExplanationEnable(true);
        option.setIncrementalScan(true);
        option.getSorts().add(SortOption.valueOf("date"));
        option.setWithScore(true);
        option.setMoreAccurate(true);

        // The copy is expected to drop withScore and moreAccurate and to hold a new sorts list, so
        // changes to one list do not reach the other.
        SearchOption copy = option.copy();
        assertFalse(copy.isWithScore());
        assertFalse(copy.isMoreAccurate());
        assertNotSame(option.getSorts(), copy.getSorts());
        // Once withScore is restored the two must be equal, although moreAccurate is still true
        // only on the original.
        copy.setWithScore(true);
        assertEquals(option, copy);
    }

    @Test
    public void equalsIgnoresAccuracyAndTellsAllFieldsFromNone() {
        SearchOption a = new SearchOption();
        SearchOption b = new SearchOption();
        b.setMoreAccurate(true);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        // Unset fields (null) and NO_FIELD must differ in both equals and hashCode.
        b.setFields(SearchOption.NO_FIELD);
        assertNotEquals(a, b);
        assertNotEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void sortOptionParsesAndPrintsFieldAndOrder() {
        // A name with no order part defaults to descending. The order word is matched without
        // regard to case and printed in upper case.
        assertEquals(new SortOption("date", SortOption.DESCENDING_ORDER), SortOption.valueOf("date"));
        SortOption ascending = SortOption.valueOf("content:asc");
        assertEquals(new SortOption("content", SortOption.ASCENDING_ORDER), ascending);
        assertEquals("content:ASC", ascending.toString());
        // An unknown order word and more than one colon are both rejected.
        assertThrows(IllegalArgumentException.class, () -> SortOption.valueOf("content:up"));
        assertThrows(IllegalArgumentException.class, () -> SortOption.valueOf("a:b:c"));
        // The printed form parses back to an equal SortOption.
        assertEquals(ascending, SortOption.valueOf(ascending.toString()));
    }
}
