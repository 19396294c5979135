// Stand-in (stories SDK, not served): the stories remote source over the stories API.
package com.torsano.remote.story

import com.torsano.data.stories.NetworkSource
import com.torsano.ui.di.LambdaFactory
import javax.inject.Provider

class StoryRemoteSourceFactory(api: Provider<*>, @Suppress("UNUSED_PARAMETER") client: Provider<*>) :
    LambdaFactory<NetworkSource>({ NetworkSource(api.get() as StoriesApi) })
