// Stand-ins (stories SDK, not served): the analytics of an open pager (playback time, the item shown,
// the initial mute state) and the factories ClipsAppComponent wires around it.
package com.torsano.domain.usecases.analytics

import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleUseCase
import com.torsano.data.RepositoryBundle
import com.torsano.data.StoryViewModel
import com.torsano.data.platform.PlatformInfo
import com.torsano.data.settings.SettingsStore
import com.torsano.domain.usecases.interactions.InteractionsUseCase
import com.torsano.ui.customviews.CustomViewState
import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.di.PassThroughFactory
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticsUser

class AnalyticsSession {
    val events: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
}

/** Time played: a running total and the start of the current run. */
class PlaybackTimer {
    var isRunning = false
    var startedAt = 0L
    var elapsed = 0L
}

class AnalyticsTracker(
    val storyViewModel: StoryViewModel,
    val user: AnalyticsUser,
    val session: AnalyticsSession,
    val repositoryBundle: RepositoryBundle,
    val viewState: CustomViewState,
    val platformInfo: PlatformInfo,
    val playbackTimer: PlaybackTimer,
    val settings: SettingsStore,
    val subtitles: SubtitleUseCase,
    val interactions: InteractionsUseCase,
) {
    var initialMuteState: Boolean = true
    val currentItemState = MutableStateFlow<String?>(null)
}

@Suppress("UNUSED_PARAMETER")
class AnalyticsUseCaseFactory(key: Provider<*>, logger: Provider<*>, service: Provider<*>, identity: Provider<*>) : LambdaFactory<AnalyticsUser>({ AnalyticsUser() })

@Suppress("UNUSED_PARAMETER")
class AnalyticsCacheFactory(key: Provider<*>, logger: Provider<*>, service: Provider<*>, identity: Provider<*>) : LambdaFactory<AnalyticsSession>({ AnalyticsSession() })

@Suppress("UNUSED_PARAMETER")
class AnalyticsFacadeFactory(logger: Provider<*>, service: Provider<*>, identity: Provider<*>) : PassThroughFactory(service)

@Suppress("UNUSED_PARAMETER")
class AnalyticsAggregatorFactory(key: Provider<*>, logger: Provider<*>, service: Provider<*>, identity: Provider<*>) : PassThroughFactory(service)

@Suppress("UNUSED_PARAMETER")
class AnalyticsReporterFactory(key: Provider<*>, logger: Provider<*>, service: Provider<*>, identity: Provider<*>) : PassThroughFactory(service)
