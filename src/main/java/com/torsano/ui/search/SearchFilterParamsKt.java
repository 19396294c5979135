/*
 * Joins a filter's serialized content type and date-posted value into a contentType=…&datePosted=…
 * query string.
 */
package com.torsano.ui.search;

public abstract class SearchFilterParamsKt {
    public static final String buildQueryString(SearchFilter searchFilter) {
        return "contentType=" + searchFilter.getContentType().getSerializedValue() + "&datePosted=" + searchFilter.getDatePosted().value;
    }
}
