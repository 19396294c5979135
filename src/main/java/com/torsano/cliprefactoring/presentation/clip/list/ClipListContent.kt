/*
 * Captures every argument ClipListScreen needs at construction and hands them back, unchanged and
 * by name, in a single composable call. The class has no logic of its own: constructor parameters
 * are copied into private read-only properties, and invoke passes each one to the screen parameter
 * with the same name. Because the properties are set once, every invocation renders the screen
 * with the same snapshot of inputs, so showing new values means building a new instance.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.model.ClipListNavigationModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

/**
 * Holds the arguments of [ClipListScreen] and renders it when invoked.
 */
internal class ClipListContent(
    sourceId: String,
    clipKey: ClipKey,
    searchInput: SearchInput,
    showHeader: Boolean,
    feedModel: ClipFeedModel,
    theme: UiTheme.Theme,
    clipsState: StorytellerEmbeddedClipsState,
    embedOptions: com.torsano.cliprefactoring.presentation.clip.utils.i,
    isEmbedded: Boolean,
    isFullscreen: Boolean,
    showSearch: Boolean,
    openedReason: OpenedReason,
    followStatus: FollowCategoryStatusModel,
    uiModel: ClipListNavigationModel,
    navigator: com.torsano.cliprefactoring.presentation.clip.navigation.z,
    onClipClick: (String) -> Unit,
    tabCallbacks: com.torsano.cliprefactoring.presentation.clip.tabs.k,
    tabListener: com.torsano.cliprefactoring.presentation.clip.tabs.l,
    tabPresenter: com.torsano.cliprefactoring.presentation.clip.tabs.n,
    navigationHandler: com.torsano.cliprefactoring.presentation.clip.navigation.A,
    onBack: () -> Unit,
    shouldHandleBackEvent: Int,
    onSearch: (String) -> Unit,
    onRetry: () -> Unit,
    isRefreshing: Boolean,
    onFollow: (Boolean) -> Unit,
    onAction: (StorytellerClipListAction) -> Unit,
    onSelect: (ClipModel) -> Unit,
    onReorder: (String, ClipOrderAuthor) -> Unit,
    isInPager: Boolean,
    onDismiss: () -> Unit
) {
    /**
     * Plain constructor parameters are copied into properties here instead of being declared as
     * val parameters; invoke is the only reader of each one.
     */
    private val sourceId = sourceId
    private val clipKey = clipKey
    private val searchInput = searchInput
    private val showHeader = showHeader
    /**
     * The feed model and theme are fixed for the life of this instance, even if the caller's
     * source later emits newer values.
     */
    private val feedModel = feedModel
    private val theme = theme
    private val clipsState = clipsState
    private val embedOptions = embedOptions
    private val isEmbedded = isEmbedded
    private val isFullscreen = isFullscreen
    private val showSearch = showSearch
    private val openedReason = openedReason
    private val followStatus = followStatus
    private val uiModel = uiModel
    private val navigator = navigator
    /**
     * Callback lambdas are only stored and forwarded; nothing in this class calls them, so when
     * they fire is decided by the screen.
     */
    private val onClipClick = onClipClick
    private val tabCallbacks = tabCallbacks
    private val tabListener = tabListener
    private val tabPresenter = tabPresenter
    private val navigationHandler = navigationHandler
    private val onBack = onBack
    /**
     * Kept as the Int it was given and forwarded without conversion.
     */
    private val shouldHandleBackEvent = shouldHandleBackEvent
    private val onSearch = onSearch
    private val onRetry = onRetry
    private val isRefreshing = isRefreshing
    private val onFollow = onFollow
    private val onAction = onAction
    private val onSelect = onSelect
    private val onReorder = onReorder
    private val isInPager = isInPager
    /**
     * This is the last of 31 properties, one for each constructor parameter and each
     * ClipListScreen argument below.
     */
    private val onDismiss = onDismiss

    /**
     * As a composable, invoke can only be called from another composable and may run again on
     * every recomposition, reusing the same stored values each time.
     */
    @Composable
    operator fun invoke() {
        // Named arguments keep values tied to the right parameters, so reordering properties or
        // screen parameters cannot swap values of the same type, such as the several Boolean
        // flags.
        ClipListScreen(
            sourceId = sourceId,
            clipKey = clipKey,
            searchInput = searchInput,
            showHeader = showHeader,
            feedModel = feedModel,
            theme = theme,
            clipsState = clipsState,
            embedOptions = embedOptions,
            isEmbedded = isEmbedded,
            isFullscreen = isFullscreen,
            showSearch = showSearch,
            openedReason = openedReason,
            followStatus = followStatus,
            uiModel = uiModel,
            navigator = navigator,
            onClipClick = onClipClick,
            tabCallbacks = tabCallbacks,
            tabListener = tabListener,
            tabPresenter = tabPresenter,
            navigationHandler = navigationHandler,
            onBack = onBack,
            shouldHandleBackEvent = shouldHandleBackEvent,
            onSearch = onSearch,
            onRetry = onRetry,
            isRefreshing = isRefreshing,
            onFollow = onFollow,
            onAction = onAction,
            onSelect = onSelect,
            onReorder = onReorder,
            isInPager = isInPager,
            onDismiss = onDismiss
        )
    }
}
