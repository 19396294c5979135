/*
 * Serves as the lazy initializer for StoryPagerViewModel's analytics tracker, fetching it from the
 * view model's scopeContainer cast to ClipsAppComponent.
 */
package com.torsano.ui.pager

import com.torsano.domain.usecases.analytics.AnalyticsTracker
import com.torsano.ui.di.ClipsAppComponent

internal class AnalyticsProviderLambda(val viewModel: StoryPagerViewModel) : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker {
        val component = viewModel.scopeContainer as ClipsAppComponent
        return component.analyticsViewModelProvider.get()
    }
}
