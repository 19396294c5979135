// Stand-in (stories SDK, not served): the SDK's app-wide component, the parent of every
// ClipsAppComponent. Its providers carry the names ClipsAppComponent reads; each gives the object
// that the factory slots it is wired into take (so `coroutineScopeProvider` gives the device facts,
// `resourcesProvider` the SDK's coroutine scope, `audioManagerProvider` the stories repository).
package com.torsano.ui.di

import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleUseCaseFactory
import com.torsano.data.ads.AdsCache
import com.torsano.data.ads.AdsConfig
import com.torsano.data.platform.PlatformInfo
import com.torsano.data.platform.SdkLogger
import com.torsano.data.StoryRepository
import com.torsano.data.settings.SettingsRepository
import com.torsano.data.settings.SettingsStore
import com.torsano.domain.ads.ports.AdsRequestPort
import com.torsano.data.stories.StoriesSource
import com.torsano.domain.ads.ports.AdContextSource
import com.torsano.domain.audio.AudioPlayer
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.ui.common.CommonActions
import com.torsano.ui.common.TileAnimationViewModel
import com.torsano.ui.customviews.CustomViewState
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppComponent {
    private fun <T> single(make: () -> T): Provider<T> = DoubleCheck.provider(Provider { make() })

    @JvmField
    val loggerProvider = single { SdkLogger() }
    @JvmField
    val settingsRepositoryProvider = single<SettingsStore> { SettingsRepository() }
    @JvmField
    val coroutineScopeProvider = single { PlatformInfo() }
    @JvmField
    val resourcesProvider = single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    @JvmField
    val dispatcherProvider = single { StoriesSource { id -> StorytellerGraph.storyDao.story(id) } }
    @JvmField
    val deviceInfoProvider = single { AdsConfig() }
    @JvmField
    val adsSettingsProvider = single { AdsCache() }
    @JvmField
    val adsServiceProvider = Provider<AdsRequestPort?> { null }
    @JvmField
    val timeProvider = single { AdContextSource() }
    @JvmField
    val lifecycleProvider = single { CommonActions() }
    @JvmField
    val audioManagerProvider = Provider<StoryRepository> { StorytellerGraph.storyRepository }
    @JvmField
    val navigationProvider = single { AudioPlayer() }
    @JvmField
    val playerSettingsProvider = single { CustomViewState() }
    @JvmField
    val requestContextProvider = single { StorytellerUserAttributes() }
    @JvmField
    val tileAnimationViewModelProvider = single { TileAnimationViewModel() }
    @JvmField
    val subtitleUseCase = SubtitleUseCaseFactory()
    @JvmField
    val clipsApiProvider = Provider { StorytellerGraph.clipsApi }
    @JvmField
    val storiesApiProvider = Provider { StorytellerGraph.storiesApi }
    @JvmField
    val remoteClientProvider = Provider { StorytellerGraph.backend }
    @JvmField
    val analyticsServiceProvider = loggerProvider
    @JvmField
    val userIdentityProvider = requestContextProvider
    @JvmField
    val preferencesProvider = settingsRepositoryProvider
    @JvmField
    val clipsStorageProvider = Provider { StorytellerGraph.clipsCache }
    @JvmField
    val eventManagerProvider = lifecycleProvider
    @JvmField
    val preloadServiceProvider = clipsApiProvider
    @JvmField
    val configParserProvider = settingsRepositoryProvider
    @JvmField
    val cachePolicyProvider = settingsRepositoryProvider
    @JvmField
    val contextFactory = coroutineScopeProvider
    @JvmField
    val interactionsHandler = lifecycleProvider
}

/** The SDK's one app-wide component. */
object AppDiContainer {
    private val component by lazy { AppComponent() }

    fun get(): AppComponent = component
}
