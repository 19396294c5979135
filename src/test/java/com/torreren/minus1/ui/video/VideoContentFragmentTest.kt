/*
 * Opens the video page in a Robolectric host activity on one asset id and checks which stream its
 * player prepares. The main looper is advanced in small steps until the player reports a media
 * item, with a ten-second cap. The URL the asset repository picks for the same id is then compared
 * with the player's item. The class-rule backend serves the data that both the fragment and the
 * repository read.
 */
package com.torreren.minus1.ui.video

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.lanvora.headlines.v2.TestBackend
import com.torreren.minus1.R
import com.torreren.minus1.data.model.VideoAsset
import com.torreren.minus1.service.StartedMinusOneApplication
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import u2.AssetRepository

/** The video page opened on an asset of the backend stand-in, with the arguments its route gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedMinusOneApplication::class)
class VideoContentFragmentTest {

    @Test
    fun preparesTheStreamTheAssetPicks() {
        run {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            // The asset id goes in through the generated arguments builder, so the fragment reads
            // it from its arguments bundle just as it would when opened by navigation.
            val fragment = VideoContentFragment().apply { arguments = VideoContentFragmentArgs.Builder("vid-1001").build().toBundle() }
            // commitNow makes the view exist when this returns, so requireView on the next line
            // cannot fail for want of a view.
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val playerView = fragment.requireView().findViewById<PlayerView>(R.id.player_view)!!
            // If the deadline passes first, the player or media item stays null and the `!!` on
            // the URI comparison throws.
            val deadline = System.currentTimeMillis() + 10_000
            while (playerView.player?.currentMediaItem == null && System.currentTimeMillis() < deadline) {
                // idleFor moves the paused main looper's clock forward and runs everything due by
                // then, so delayed tasks run as well as posted ones.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            }

            // The lowest-bitrate Widevine DASH source, before the cheaper HLS and the clear DASH ones.
            val asset = AssetRepository.getInstance().getAsset("vid-1001", CompositeDisposable()).blockingGet() as VideoAsset
            assertEquals("https://streams.media.example/vid-1001/wv-1800.mpd", asset.videoUrl)
            assertEquals(asset.videoUrl, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            // Runs the activity through its remaining lifecycle so the fragment is torn down
            // inside the test.
            controller.pause().stop().destroy()
        }
    }

    companion object {
        // Started before the application, whose start-up makes the backend's client.
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
