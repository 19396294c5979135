/*
 * Holds one search request as a parcelable value: query text, filter settings and a
 * category-details flag, with shortcuts for the filter's content type.
 */
package com.torsano.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchInput(
    val searchQuery: String,
    val filterSettings: SearchFilter,
    val isCategoryDetails: Boolean,
) : Parcelable {

    val isStoriesFilter: Boolean
        get() = filterSettings.contentType == ContentType.STORIES

    val isClipsFilter: Boolean
        get() = filterSettings.contentType == ContentType.CLIPS

    companion object {
        private val EMPTY = SearchInput(
            "",
            SearchFilter(),
            isCategoryDetails = false,
        )

        /**
         * Returns the same shared instance on every call, with an empty query and a default
         * filter.
         */
        fun getEmpty() = EMPTY
    }
}
