// Stand-in (stories SDK, not served): the search filter (content type, date posted, sort order)
// and its serialized query values.
package com.torsano.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFilter(
    val contentType: ContentType = ContentType.ALL,
    val datePosted: DatePosted = DatePosted.ALL_TIME,
    val sortOrder: SearchSortOrder = SearchSortOrder.RELEVANCE,
) : Parcelable

enum class ContentType(val serializedValue: String) { ALL("all"), STORIES("stories"), CLIPS("clips") }

enum class DatePosted(@JvmField val value: String) { ALL_TIME("allTime"), PAST_DAY("pastDay"), PAST_WEEK("pastWeek") }

enum class SearchSortOrder(val serializedValue: String) { RELEVANCE("relevance"), NEWEST("newest") }
