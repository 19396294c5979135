// Stand-in (stories SDK, not served): the clips data source of a component: the backend's clips API.
package com.torsano.data.clips

import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.di.StorytellerGraph
import javax.inject.Provider

@Suppress("UNUSED_PARAMETER")
class ClipsDataSourceFactory(
    remote: Provider<*>, repository: Provider<*>, preload: Provider<*>, device: Provider<*>, scope: Provider<*>,
    worker: Provider<*>, config: Provider<*>, cachePolicy: Provider<*>, context: Provider<*>, dispatcher: Provider<*>,
) : LambdaFactory<Any>({ StorytellerGraph.clipsApi })
