// Stand-in (stories SDK, not served): the SDK's process-wide singletons (backend client, clips
// domain, stories repository, player factory), made on first use.
package com.torsano.ui.di

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.torsano.data.stories.StoryDao
import com.torsano.domain.clips.ClipsAggregate
import com.torsano.domain.clips.ClipsCache
import com.torsano.remote.StorytellerBackend
import com.torsano.remote.clips.ClipsApi
import com.torsano.remote.story.StoriesApi
import com.torsano.ui.player.ExoPlayerManager
import java.io.File
import javax.inject.Provider
import com.torsano.data.StoryRepository

object StorytellerGraph {
    val backend by lazy { StorytellerBackend() }
    val clipsApi by lazy { ClipsApi(backend) }
    val clipsCache by lazy { ClipsCache(clipsApi) }
    val clipsAggregate by lazy { ClipsAggregate(clipsCache, clipsCache) }
    val storiesApi by lazy { StoriesApi(backend) }
    val storyDao by lazy { StoryDao(storiesApi) }

    /** The stories components, one per scope (a set of categories or a search). */
    val storyRepository by lazy { ScopedStoryRepository() }
    val storyRepositoryProvider: Provider<StoryRepository> = Provider { storyRepository }

    private var videoCache: SimpleCache? = null

    /** The player factory: progressive media through a 50 MB disk cache, live HLS straight from the network. */
    @Synchronized
    internal fun playerController(context: Context): ExoPlayerManager {
        val app = context.applicationContext
        val cache = videoCache ?: SimpleCache(
            File(app.cacheDir, "storyteller-video"), LeastRecentlyUsedCacheEvictor(50L shl 20), StandaloneDatabaseProvider(app),
        ).also { videoCache = it }
        val http = DefaultHttpDataSource.Factory()
        return ExoPlayerManager(app, CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(http), http)
    }
}
