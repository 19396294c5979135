// Stand-in (stories SDK, not served): the SDK's process-wide singletons (backend client, clips
// domain, stories repository), made on first use.
package com.torsano.ui.di

import com.torsano.data.stories.StoryDao
import com.torsano.domain.clips.ClipsAggregate
import com.torsano.domain.clips.ClipsCache
import com.torsano.remote.StorytellerBackend
import com.torsano.remote.clips.ClipsApi
import com.torsano.remote.story.StoriesApi

object StorytellerGraph {
    val backend by lazy { StorytellerBackend() }
    val clipsApi by lazy { ClipsApi(backend) }
    val clipsCache by lazy { ClipsCache(clipsApi) }
    val clipsAggregate by lazy { ClipsAggregate(clipsCache, clipsCache) }
    val storyDao by lazy { StoryDao(StoriesApi(backend)) }
}
