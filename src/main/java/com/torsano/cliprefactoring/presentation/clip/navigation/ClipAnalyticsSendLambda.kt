/*
 * Builds and sends a DISMISSED_CATEGORY user-activity event for one clip. send() does nothing
 * unless analytics data is present and the feed mode matches. When both hold, it gathers clip,
 * route, audio-state and search details into one StorytellerUserActivity. It then hands that event
 * to the view model's analytics manager.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.domain.audio.AudioContext
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.AnalyticsEventTracker
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.buildQueryString

class ClipAnalyticsSendLambda(
    private val analyticsData: ClipAnalyticsData?,
    private val feedMode: ClipFeedMode,
    private val viewModel: ClipListViewModel,
    private val route: ClipListRoute,
    private val searchInput: SearchInput?,
    private val clipKey: ClipKey,
) {
    /**
     * Returns without tracking when analyticsData is null, so callers can invoke it
     * unconditionally.
     */
    fun send(): Unit {
        // Only the feed mode with ordinal 2 reports the dismissal
        if (analyticsData != null && feedMode.ordinal == 2) {
            // The manager is read from the view model on each call, cast to AnalyticsEventTracker
            // and used through its AnalyticsEventSink type.
            val tracker: AnalyticsEventSink = viewModel.clipAnalyticsManager as AnalyticsEventTracker
            // categoryName is the name of the first clip category whose externalId equals
            // categoryId, or null if none matches. The three availableAction lists follow
            // clip.actions in order, with missing titles and external ids written as empty strings
            // so the lists keep the same length. sortOrder and filterString are null when there is
            // no search input or no filter settings.
            tracker.trackEvent(
                StorytellerUserActivity(
                    eventType = StorytellerUserActivity.EventType.DISMISSED_CATEGORY,
                    clipId = analyticsData.clip.id,
                    mediaArtifactId = analyticsData.clip.sourceId,
                    clipIndex = analyticsData.clip.index,
                    storyId = route.storyId,
                    categoryId = analyticsData.categoryId,
                    categoryName = analyticsData.clip.categories.find { it.externalId == analyticsData.categoryId }?.name,
                    categories = analyticsData.clip.categoryIds,
                    categoriesWithExternalIds = analyticsData.clip.categories,
                    isAudioEnabled = viewModel.globalMuteStateManager.isEnabled(AudioContext.CLIPS),
                    collectionsCount = analyticsData.collectionCount,
                    clipDuration = analyticsData.clip.duration?.toLong(),
                    actionId = analyticsData.clip.action?.actionSetting?.id,
                    actionSelectedText = analyticsData.clip.action?.title,
                    actionExternalId = analyticsData.clip.action?.externalId?.let {
                        // Called only when the action has an external id; otherwise
                        // actionExternalId stays null.
                        AnalyticsEventTracker.buildActionId(it, analyticsData.clip)
                    },
                    actionType = analyticsData.clip.action?.id,
                    hasAction = analyticsData.clip.action != null,
                    availableActionTexts = analyticsData.clip.actions.map { it.title ?: "" },
                    availableActionExternalIds = analyticsData.clip.actions.map { it.externalId ?: "" },
                    availableActionInternalIds = analyticsData.clip.actions.map { it.actionSetting.id },
                    searchQuery = searchInput?.searchQuery,
                    sortOrder = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    filterString = searchInput?.filterSettings?.let { buildQueryString(it) },
                    clipFeedType = clipKey.type.value,
                    isLive = analyticsData.clip.isLive,
                    hasActions = analyticsData.clip.actions.isNotEmpty(),
                    isSponsored = analyticsData.clip.isSponsored,
                    metadata = analyticsData.clip.metadata,
                    activePart = analyticsData.clip.description
                )
            )
        }
    }
}
