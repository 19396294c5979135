// Stand-ins (stories SDK, not served): the clips domain factories ClipsAppComponent wires. The clips
// domain is the process-wide one (StorytellerGraph); each factory hands on the part it is built over.
package com.torsano.domain.clips

import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.di.PassThroughFactory
import com.torsano.ui.di.StorytellerGraph
import javax.inject.Provider

object ClipsStateHolderFactory : LambdaFactory<Any>({ StorytellerGraph.clipsCache })
object ClipsTrackerFactory : LambdaFactory<Any>({ StorytellerGraph.clipsCache })
class ClipsSettingsFactory(settings: Provider<*>) : PassThroughFactory(settings)
class ClipsFetcherFactory(@Suppress("UNUSED_PARAMETER") dispatcher: Provider<*>) : LambdaFactory<Any>({ StorytellerGraph.clipsApi })
class ClipsPagingFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsFilterFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsSortFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsDisplayFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsCacheHolderFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsCollectionFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsRefreshFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsPauseFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsLoadFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsReloadFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsTitleFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsResumeFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsTrackingFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsPlaybackFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsLookupFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsShareFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsSelectionFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsQueueFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsBufferFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsViewCountFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsIndexFactory(source: Provider<*>) : PassThroughFactory(source)
class ScreenHeaderUpdate(source: Provider<*>) : PassThroughFactory(source)
class ClipsVisibilityFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsVolumeFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsLayoutFactory(source: Provider<*>) : PassThroughFactory(source)
class ClipsAdsInsertionFactory(source: Provider<*>, @Suppress("UNUSED_PARAMETER") ads: Provider<*>, @Suppress("UNUSED_PARAMETER") config: Provider<*>) : PassThroughFactory(source)
class ClipSubtitleMapper(config: Provider<*>, @Suppress("UNUSED_PARAMETER") scope: Provider<*>) : PassThroughFactory(config)
class ClipsRequestFactory(source: Provider<*>, @Suppress("UNUSED_PARAMETER") subtitles: Provider<*>) : PassThroughFactory(source)
