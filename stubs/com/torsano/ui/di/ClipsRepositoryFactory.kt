// Stand-in (stories SDK, not served): the clips repository of a component: the process-wide clips cache.
package com.torsano.ui.di

import com.torsano.domain.clips.ClipsModule
import javax.inject.Provider

@Suppress("UNUSED_PARAMETER")
class ClipsRepositoryFactory(
    module: ClipsModule, state: Provider<*>, settings: Provider<*>, preferences: Provider<*>, storage: Provider<*>,
    events: Provider<*>, fetcher: Provider<*>, tracker: Provider<*>,
) : LambdaFactory<Any>({ StorytellerGraph.clipsCache })
