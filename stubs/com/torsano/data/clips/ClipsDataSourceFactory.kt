// Stand-in (stories SDK, not served): the clips data source of a component: the backend's clips API.
package com.torsano.data.clips

import com.torsano.ui.di.Made
import com.torsano.ui.di.StorytellerGraph
import javax.inject.Provider

@Suppress("UNUSED_PARAMETER")
class ClipsDataSourceFactory(
    remote: Provider<*>, repository: Provider<*>, preload: Provider<*>, device: Provider<*>, scope: Provider<*>,
    worker: Provider<*>, config: Provider<*>, cachePolicy: Provider<*>, context: Provider<*>, dispatcher: Provider<*>,
) : Made<Any>({ StorytellerGraph.clipsApi })
