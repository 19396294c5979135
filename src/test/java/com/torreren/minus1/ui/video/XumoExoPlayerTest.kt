package com.torreren.minus1.ui.video

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import com.google.android.exoplayer2.ui.PlayerView
import com.lanvora.headlines.v2.TestBackend
import com.torreren.minus1.R
import com.torreren.minus1.data.model.VideoAsset
import com.torreren.minus1.service.StartedMinusOneApplication
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import u2.AssetRepository

/** The video player on the page's player view, preparing an asset that the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedMinusOneApplication::class)
class XumoExoPlayerTest {

    @Test
    fun preparesTheStreamTheAssetPicks() {
        TestBackend().use {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val page = LayoutInflater.from(activity).inflate(R.layout.fragment_video_content, null)
            val playerView = page.findViewById<PlayerView>(R.id.player_view)!!
            val asset = AssetRepository.getInstance().getAsset("vid-1001", CompositeDisposable()).blockingGet() as VideoAsset
            val player = XumoExoPlayer(activity).apply { setup(); setPlayerView(playerView) }
            try {
                player.prepare(asset, 0)
                shadowOf(Looper.getMainLooper()).idle()

                // The lowest-bitrate Widevine DASH source, before the cheaper HLS and the clear DASH ones.
                assertEquals("https://streams.media.example/vid-1001/wv-1800.mpd", asset.videoUrl)
                assertEquals(asset.videoUrl, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            } finally {
                player.release()
            }
        }
    }
}
