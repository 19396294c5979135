/*
 * Each call reads the fragment again and builds a new SearchAnalytics from its attributes argument
 * and a session taken from its lazy value cast to ClipsAppComponent; any other lazy value makes
 * the cast throw.
 */
package com.torsano.ui.search

import com.torsano.domain.usecases.analytics.SearchAnalytics
import com.torsano.ui.di.ClipsAppComponent

internal class SearchAnalyticsFactory(private val fragment: SearchFragment) :
    Function0<SearchAnalytics> {

    override operator fun invoke(): SearchAnalytics {
        val attributes = fragment.attributesArgument
        return SearchAnalytics(
            searchAnalyticsSession = (fragment.searchAnalyticsSessionLazy.value as ClipsAppComponent)
                .searchAnalyticsSession.get(),
            attributes,
        )
    }
}
