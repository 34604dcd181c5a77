package net.alribex.commons.searching;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB builds instances through the implicit no-argument constructor, so the field defaults below
 * apply to any property absent from the input.
 */
@XmlRootElement
public class SearchOption {
    
    public static final int DEFAULT_ROWS_TO_FETCH = 40;
    
    public static final int DEFAULT_PAGE_TO_FETCH = 0;
    
    /**
     * Value for {@link #fields} field.
     * Specify that no fields to be included in the search results.
     */
    public static final String[] NO_FIELD = new String[]{};
    
    /**
     * Value for {@link #fields} field.
     * Specify that all fields to be included in the search results.
     */
    public static final String[] ALL_FIELD = null;

    /**
     * Number of documents to be included for 1 page.
     */
    private int rowsToFetch = DEFAULT_ROWS_TO_FETCH;
    
    /** 
     * Page number started from 0.
     */
    private int pageToFetch = DEFAULT_PAGE_TO_FETCH;
    
    /**
     * List of fields to be retrieved.
     * <p>
     * Use {@link #NO_FIELD} if no field is needed.
     * </p> 
     * <p>
     * Set to null to retrieved all field value.
     * </p>
     */
    private String[] fields = ALL_FIELD;
   
    /**
     * Whether to generate explanation or not.
     */
    private boolean explanationEnable = false;
    
    /**
     * Whether to scan the index incrementally.
     */
    private boolean incrementalScan = false;
    
    /** 
     * Sort option.
     */
    private List<SortOption> sorts = new ArrayList<SearchOption.SortOption>();
    
    /** 
     * Whether to show the score.
     */
    private boolean withScore = false;

    /** 
     * Whether we want a more accurate count.
     */
    private boolean moreAccurate = false;
    
    /**
     * Create a copy of {@link SearchOption}.
     * Note that not all fields will be copied over.
     * 
     * @return {@link SearchOption} which is a copied version of this instance. 
     */
    public SearchOption copy() {
        // withScore and moreAccurate are not carried over and keep their defaults in the copy.
        SearchOption copy = new SearchOption();
        copy.rowsToFetch = rowsToFetch;
        copy.pageToFetch = pageToFetch;
        // The fields array is shared with this instance, not duplicated. Null (all fields) and the
        // empty NO_FIELD array stay distinct.
        copy.fields = fields;
        copy.explanationEnable = explanationEnable;
        copy.incrementalScan = incrementalScan;
        // The copy gets its own list, but the SortOption elements are the same objects. addAll
        // needs this instance's sorts to be non-null.
        copy.sorts.addAll(sorts);
        
        return copy;
    }

    public int getRowsToFetch() {
        return rowsToFetch;
    }

    public void setRowsToFetch(int rowsToFetch) {
        this.rowsToFetch = rowsToFetch;
    }
    
    public int getPageToFetch() {
        return pageToFetch;
    }

    public void setPageToFetch(int pageToFetch) {
        this.pageToFetch = pageToFetch;
    }

    /**
     * Returns the stored array itself, so changes to it alter this option and its hash code.
     */
    public String[] getFields() {
        return fields;
    }

    /**
     * The array is copied, so later changes to the caller's array do not leak in. Null selects all
     * fields, and a call with no arguments selects none.
     */
    public void setFields(String... fields) {
        this.fields = fields != null ? Arrays.copyOf(fields, fields.length) : null;
    }
    
    /**
     * Null selects all fields. An empty list gives an empty array, meaning no fields.
     */
    public void setFields(List<String> fields) {
        this.fields = fields != null ? fields.toArray(new String[fields.size()]) : null;
    }

    public boolean isExplanationEnable() {
        return explanationEnable;
    }

    public void setExplanationEnable(boolean explanationEnable) {
        this.explanationEnable = explanationEnable;
    }

    /**
     * @return {@link #incrementalScan}
     */
    public boolean isIncrementalScan() {
        return incrementalScan;
    }
    
    /**
     * @param incrementalScan Set {@link #incrementalScan}
     */
    public void setIncrementalScan(boolean incrementalScan) {
        this.incrementalScan = incrementalScan;
    }


    public List<SortOption> getSorts() {
        return sorts;
    }

    /**
     * @param sorts Set {@link #sorts}
     */
    public void setSorts(List<SortOption> sorts) {
        // The list is stored as given, not copied. equals and hashCode tolerate null here.
        this.sorts = sorts;
    }

    /**
     * @return {@link #withScore}
     */
    public boolean isWithScore() {
        return withScore;
    }

    /**
     * @param withScore Set {@link #withScore}
     */
    public void setWithScore(boolean withScore) {
        this.withScore = withScore;
    }
    
    public boolean isMoreAccurate() {
        return moreAccurate;
    }

    public void setMoreAccurate(boolean moreAccurate) {
        this.moreAccurate = moreAccurate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. moreAccurate
        // takes part in neither hashCode nor equals, so options differing only there are equal.
        result = prime * result + (explanationEnable ? 1231 : 1237);
        // Arrays.hashCode gives 0 for null and 1 for an empty array, so all-fields and no-fields
        // hash differently.
        result = prime * result + Arrays.hashCode(fields);
        result = prime * result + (incrementalScan ? 1231 : 1237);
        result = prime * result + pageToFetch;
        result = prime * result + rowsToFetch;
        result = prime * result + ((sorts == null) ? 0 : sorts.hashCode());
        result = prime * result + (withScore ? 1231 : 1237);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SearchOption other = (SearchOption) obj;
        if (explanationEnable != other.explanationEnable) {
            return false;
        }
        if (!Arrays.equals(fields, other.fields)) {
            return false;
        }
        if (incrementalScan != other.incrementalScan) {
            return false;
        }
        if (pageToFetch != other.pageToFetch) {
            return false;
        }
        if (rowsToFetch != other.rowsToFetch) {
            return false;
        }
        if (sorts == null) {
            if (other.sorts != null) {
                return false;
            }
        } else if (!sorts.equals(other.sorts)) {
            return false;
        }
        if (withScore != other.withScore) {
            return false;
        }
        return true;
    }
    
    @XmlRootElement
    public static class SortOption {
        /**
         * valueOf upper-cases the parsed order before comparing, so these constants must stay
         * upper case.
         */
        public static final String ASCENDING_ORDER = "ASC";
        public static final String DESCENDING_ORDER = "DESC";
        private String sortField = null;
        /**
         * Orders given to the constructor or setter are not checked. Only valueOf validates them.
         */
        private String sortOrder = DESCENDING_ORDER;
        
        /**
         * JAXB needs this public no-argument constructor to unmarshal a SortOption.
         */
        public SortOption() {
            
        }
        
        public SortOption(String sortField, String sortOrder) {
            this.sortField = sortField;
            this.sortOrder = sortOrder;
        }
        
        public String getSortField() {
            return sortField;
        }
        public void setSortField(String sortField) {
            this.sortField = sortField;
        }
        public String getSortOrder() {
            return sortOrder;
        }
        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((sortField == null) ? 0 : sortField.hashCode());
            result = prime * result + ((sortOrder == null) ? 0 : sortOrder.hashCode());
            return result;
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            SortOption other = (SortOption) obj;
            if (sortField == null) {
                if (other.sortField != null) {
                    return false;
                }
            } else if (!sortField.equals(other.sortField)) {
                return false;
            }
            if (sortOrder == null) {
                if (other.sortOrder != null) {
                    return false;
                }
            } else if (!sortOrder.equals(other.sortOrder)) {
                return false;
            }
            return true;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Yields "field:order", the form valueOf reads back when the field holds no colon. A
            // null field prints as "null".
            builder.append(sortField);
            builder.append(":");
            builder.append(sortOrder);
            return builder.toString();
        }
        
        /**
         * Parse the specified string into {@link SortOption}.
         * 
         * String must be of the following format: <sort field>:<sort order>
         * where sort field is the name of field to sort on and sort order is
         * a keyword indicating the ordering of hit results. Sort order can be
         * either {@link #DESCENDING_ORDER} or {@link #ASCENDING_ORDER}.
         * <p>
         * For example:
         * content:DESC  - sort search results based on content in a descending order
         * </p>
         * 
         * @param str String to parse. Must be of the format: <sort field>:<sort order>
         * @return {@link SortOption}
         * @throws IllegalArgumentException when the given string is not of desired format.
         */
        public static SortOption valueOf(String str) {
            // String.split drops trailing empty parts, so a trailing colon leaves a single part. A
            // null str throws NullPointerException.
            String[] parts = str.split(":");
            
            // With no colon, the whole string is the field and the order defaults to descending,
            // e.g. "date" gives date:DESC.
            if (parts.length == 1) {
                return new SortOption(str, DESCENDING_ORDER);  
            }
            else if (parts.length == 2) {
                // Matching is case-insensitive: "content:asc" is stored as field "content" with
                // order "ASC".
                String sortOrder = parts[1].toUpperCase();
                if (!DESCENDING_ORDER.equals(sortOrder) && !ASCENDING_ORDER.equals(sortOrder)) {
                    throw new IllegalArgumentException("\"" + parts[1] + "\" is not valid keyword to specify sort order.");
                }
                return new SortOption(parts[0], sortOrder);
            }
            else {
                // More than one colon, e.g. "a:b:c", is rejected.
                throw new IllegalArgumentException("\"" + str + "\" is not valid format to specify sort order.");
            }
            
        }
    }
}
