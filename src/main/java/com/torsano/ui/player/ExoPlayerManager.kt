/*
 * Builds ExoPlayer instances and loads one URL into them, choosing between a live HLS stream and a
 * progressive file. The renderers factory and default media source factory are created lazily on
 * first use, then shared by every player this manager builds. Callers get a player from
 * createPlayer, then call resetAndLoad or prepareMedia, which builds a MediaItem and MediaSource
 * for the URL, attaches it and calls prepare. Live streams load through the plain HTTP data source
 * factory; other media goes through the cache-backed factory.
 */
package com.torsano.ui.player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.PriorityTaskManager
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

internal class ExoPlayerManager(
    val context: Context,
    private val cacheDataSourceFactory: CacheDataSource.Factory,
    private val httpDataSourceFactory: DefaultHttpDataSource.Factory,
) : PlayerController, CoroutineScope {

    /**
     * The provider reads owner.context only when the lazy value is first read, and context is a
     * constructor property already assigned by then.
     */
    private val renderersFactory: Lazy<DefaultRenderersFactory> =
        lazy(RenderersFactoryProvider(owner = this))
    private val mediaSourceFactory: Lazy<DefaultMediaSourceFactory> = lazy {
        DefaultMediaSourceFactory(cacheDataSourceFactory)
    }

    private var loadJob: Job? = null

    /**
     * Each call builds a new player with its own load control, track selector and priority task
     * manager; isMuted = true gives volume 0f, false gives 1f.
     */
    override fun createPlayer(@Player.RepeatMode repeatMode: Int, id: String, isMuted: Boolean): ExoPlayer {
        val player = ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory.value)
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector(context))
            .setMediaSourceFactory(mediaSourceFactory.value)
            .setPriorityTaskManager(PriorityTaskManager())
            .build()

        player.apply {
            this.repeatMode = repeatMode
            volume = if (isMuted) 0f else 1f
        }
        return player
    }

    fun resetAndLoad(
        player: ExoPlayer,
        url: String,
        isLive: Boolean
    ) {
        // Any earlier load job is cancelled and cleared before the new media is prepared.
        loadJob?.cancel()
        loadJob = null
        prepareMedia(player, url, isLive)
    }

    fun prepareMedia(player: ExoPlayer, s: String, isLive: Boolean) {
        // The argument sets the minimum retry count for a failing load before the error reaches
        // the player.
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(3)
        // Live items are typed as HLS and told to stay about 10 s behind the live edge, at most 30
        // s, with playback sped up to 2x to catch up.
        val mediaItem = if (isLive) {
            MediaItem.Builder()
                .setUri(s)
                .setMimeType("application/x-mpegURL")
                .setLiveConfiguration(
                    MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(10_000).setMaxOffsetMs(30_000).setMaxPlaybackSpeed(2f).build()
                )
                .build()
        } else {
            MediaItem.Builder().setUri(s).build()
        }
        val mediaSource: MediaSource = if (isLive) {
            HlsMediaSource.Factory(httpDataSourceFactory)
        } else {
            ProgressiveMediaSource.Factory(cacheDataSourceFactory)
        }.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(mediaItem)
        player.setMediaSource(mediaSource)
        // For a live window the default position is the target offset from the live edge rather
        // than the start of the window.
        if (isLive) {
            player.seekToDefaultPosition()
        }
        player.prepare()
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main
}
