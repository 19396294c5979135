// Stand-in (stories SDK, not served): the clip TV screen: the clips tabs view model (ClipTabsViewModel)
// loads the collection of the key from the backend (clips domain); the screen plays its first clip on
// media3 and lists the clips in display order.
package com.torsano.ui.tv

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import com.torsano.cliprefactoring.data.repository.CategoryRepository
import com.torsano.cliprefactoring.domain.providers.ClipActionProvider
import com.torsano.cliprefactoring.domain.providers.VolumeChangeManager
import com.torsano.cliprefactoring.domain.usecase.clip.ClipActionUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipByKeyUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipCategoryUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowUseCase
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipTabsViewModel
import com.torsano.cliprefactoring.presentation.clip.utils.AudioFocusManager
import com.torsano.data.settings.SettingsRepository
import com.torsano.domain.settings.search.SearchSettingsUseCase
import com.torsano.domain.settings.theme.ThemeSettingsRepository
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsManager
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.settings.SettingsUseCase
import com.torsano.ui.UiThemeProvider
import com.torsano.ui.bottomsheet.WebViewPreloader
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.di.AppDiContainer
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.di.StorytellerGraph
import com.torsano.ui.player.rememberPlayerView

@Composable
fun ClipTvContent(id: ClipKey) {
    val context = LocalContext.current.applicationContext
    val viewModel: ClipTabsViewModel = viewModel(key = "clip-tabs:" + id.id, factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = clipTabsViewModel(context, id) as T
    })
    val state by viewModel.uiStateFlow.collectAsState()
    val clips = state.clipFeed?.clips?.map { it.clip }
    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        clips?.firstOrNull { it.url != null }?.let { ClipPlayer(it) }
        clips?.forEach { Text(it.title, color = Color.White, modifier = Modifier.padding(top = 8.dp)) }
    }
}

/** The clips tabs view model of [key], over the process-wide clips domain and the SDK's settings. */
internal fun clipTabsViewModel(context: Context, key: ClipKey): ClipTabsViewModel {
    val app = AppDiContainer.get()
    val cache = ClipCacheUseCase()
    return ClipTabsViewModel(
        startClipId = "", clipKey = key, searchInput = null, isDefaultStart = false, theme = null, analyticsParams = HashMap(),
        themeProvider = UiThemeProvider(), storytellerDelegateProvider = app.deviceInfoProvider.get(),
        clipFeedUseCase = ClipFeedUseCase(StorytellerGraph.clipsAggregate), clipByKeyUseCase = ClipByKeyUseCase(StorytellerGraph.clipsAggregate, cache),
        clipCategoryUseCase = ClipCategoryUseCase(), clipActionUseCase = ClipActionUseCase(), actionManager = ActionManager(),
        clipActionProvider = ClipActionProvider(), webViewPreloader = WebViewPreloader(), clipAnalyticsManager = ClipAnalyticsManager(),
        clipAdsAnalyticsManager = ClipAdsAnalyticsManager(), clipCacheUseCase = cache, clipFollowUseCase = ClipFollowUseCase(),
        categoryRepository = CategoryRepository(), themeSettings = ThemeSettingsRepository(app.settingsRepositoryProvider.get() as SettingsRepository),
        globalMuteStateManager = app.navigationProvider.get(), volumeChangeManager = VolumeChangeManager(), searchSettings = SearchSettingsUseCase(),
        audioFocusManager = AudioFocusManager(context), settingsProvider = SettingsUseCase(),
    )
}

@Composable
private fun ClipPlayer(clip: Clip) {
    val context = LocalContext.current
    val manager = remember { StorytellerGraph.playerController(context) }
    val player = remember(clip.id) { manager.createPlayer(Player.REPEAT_MODE_ONE, clip.id, isMuted = true) }
    DisposableEffect(player) {
        manager.resetAndLoad(player, clip.url!!, clip.isLive)
        player.playWhenReady = true
        onDispose { player.release() }
    }
    val view = rememberPlayerView(player)
    AndroidView(factory = { view }, modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f))
}
