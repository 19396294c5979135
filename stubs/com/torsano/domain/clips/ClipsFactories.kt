// Stand-ins (stories SDK, not served): the clips domain factories ClipsAppComponent wires. The clips
// domain is the process-wide one (StorytellerGraph); each factory hands on the part it is built over.
package com.torsano.domain.clips

import com.torsano.ui.di.Made
import com.torsano.ui.di.Over
import com.torsano.ui.di.StorytellerGraph
import javax.inject.Provider

object ClipsStateHolderFactory : Made<Any>({ StorytellerGraph.clipsCache })
object ClipsTrackerFactory : Made<Any>({ StorytellerGraph.clipsCache })
class ClipsSettingsFactory(settings: Provider<*>) : Over(settings)
class ClipsFetcherFactory(@Suppress("UNUSED_PARAMETER") dispatcher: Provider<*>) : Made<Any>({ StorytellerGraph.clipsApi })
class ClipsPagingFactory(source: Provider<*>) : Over(source)
class ClipsFilterFactory(source: Provider<*>) : Over(source)
class ClipsSortFactory(source: Provider<*>) : Over(source)
class ClipsDisplayFactory(source: Provider<*>) : Over(source)
class ClipsCacheHolderFactory(source: Provider<*>) : Over(source)
class ClipsCollectionFactory(source: Provider<*>) : Over(source)
class ClipsRefreshFactory(source: Provider<*>) : Over(source)
class ClipsPauseFactory(source: Provider<*>) : Over(source)
class ClipsLoadFactory(source: Provider<*>) : Over(source)
class ClipsReloadFactory(source: Provider<*>) : Over(source)
class ClipsTitleFactory(source: Provider<*>) : Over(source)
class ClipsResumeFactory(source: Provider<*>) : Over(source)
class ClipsTrackingFactory(source: Provider<*>) : Over(source)
class ClipsPlaybackFactory(source: Provider<*>) : Over(source)
class ClipsLookupFactory(source: Provider<*>) : Over(source)
class ClipsShareFactory(source: Provider<*>) : Over(source)
class ClipsSelectionFactory(source: Provider<*>) : Over(source)
class ClipsQueueFactory(source: Provider<*>) : Over(source)
class ClipsBufferFactory(source: Provider<*>) : Over(source)
class ClipsViewCountFactory(source: Provider<*>) : Over(source)
class ClipsIndexFactory(source: Provider<*>) : Over(source)
class ScreenHeaderUpdate(source: Provider<*>) : Over(source)
class ClipsVisibilityFactory(source: Provider<*>) : Over(source)
class ClipsVolumeFactory(source: Provider<*>) : Over(source)
class ClipsLayoutFactory(source: Provider<*>) : Over(source)
class ClipsAdsInsertionFactory(source: Provider<*>, @Suppress("UNUSED_PARAMETER") ads: Provider<*>, @Suppress("UNUSED_PARAMETER") config: Provider<*>) : Over(source)
class ClipSubtitleMapper(config: Provider<*>, @Suppress("UNUSED_PARAMETER") scope: Provider<*>) : Over(config)
class ClipsRequestFactory(source: Provider<*>, @Suppress("UNUSED_PARAMETER") subtitles: Provider<*>) : Over(source)
