package com.torreren.minus1.ui.video

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import com.google.android.exoplayer2.ui.PlayerView
import com.lanvora.headlines.v2.TestBackend
import com.torreren.minus1.R
import com.torreren.minus1.data.model.VideoAsset
import com.torreren.minus1.service.StartedMinusOneApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The video page's player on its player view, loading an asset of the backend stand-in by id and
 * starting it when it arrives, as the page does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedMinusOneApplication::class)
class VideoContentVideoPlayerViewModelTest {

    @Test
    fun preparesTheStreamTheAssetPicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = LayoutInflater.from(activity).inflate(R.layout.fragment_video_content, null)
        val playerView = page.findViewById<PlayerView>(R.id.player_view)!!
        val player = VideoContentVideoPlayerViewModel(activity, playerView)
        var loaded: VideoAsset? = null
        player.setDelegate(object : VideoPlayerViewModelDelegate {
            override fun getContext(): Context = activity
            override fun onVideoAssetReload(asset: VideoAsset?) {}
            override fun onVideoPlayerClose() {}
            override fun onVideoAssetLoaded(asset: VideoAsset, playbackPos: Long) {
                loaded = asset
                player.setPlayerPlayWhenReady(true)
                player.startVideoPlayback(playbackPos * 1000)
            }
        })
        try {
            player.loadVideoById("vid-1001", false)
            val deadline = System.currentTimeMillis() + 10_000
            while (playerView.player?.currentMediaItem == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }

            // The lowest-bitrate Widevine DASH source, before the cheaper HLS and the clear DASH ones.
            assertEquals("https://streams.media.example/vid-1001/wv-1800.mpd", loaded!!.videoUrl)
            assertEquals(loaded!!.videoUrl, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        } finally {
            player.releasePlayer()
        }
    }

    companion object {
        // Started before the application, whose start-up makes the backend's client.
        private lateinit var backend: TestBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = TestBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.close()
        }
    }
}
