// Stand-ins (stories SDK, not served): what the clips tabs view model (ClipTabsViewModel) is built
// from: the clip feed of a key from the clips domain (the backend's collection in display order),
// its cache, the clips screens' settings, theme, audio focus and volume, and its state.
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.single.PlaybackState
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.pager.PagerState
import com.torsano.ui.pager.ProgressState

data class ClipTabsUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isActive: Boolean,
    val clipFeed: ClipFeedModel?,
    val clip: ClipModel?,
    val theme: UiTheme.Theme?,
    val activeClipId: String?,
    val pagerState: PagerState,
    val isRefreshing: Boolean,
    val settingsTheme: SettingsTheme?,
    val isMuted: Boolean,
    val category: FollowCategoryStatusModel,
    val clipType: ClipKey.Type,
    val isSearchEnabled: Boolean,
    val progress: ProgressState,
    val isTablet: Boolean,
    val playbackState: PlaybackState?,
    val playingClipId: String?,
    val error: Throwable?,
)
