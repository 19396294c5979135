package com.torsano.ui.tv

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.lanvora.headlines.v2.TestBackend
import com.torsano.Storyteller
import com.torsano.remote.StorytellerBackend
import com.torsano.ui.di.StorytellerGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Clip TV opens the clip collection whose id it is given (from the backend stand-in), playing its first clip, and refuses to open without one. */
@RunWith(RobolectricTestRunner::class)
class ClipTvActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun opensTheCollectionGivenItsId() {
        val intent = Intent(context, ClipTvActivity::class.java).putExtra(ClipTvActivity.ARG_CLIP_COLLECTION_ID, "top-clips")
        val controller = Robolectric.buildActivity(ClipTvActivity::class.java, intent).setup()
        assertTrue(Storyteller.isPlayerVisible)

        // The collection loads off the main thread; wait for it to land in the clips cache.
        val deadline = System.currentTimeMillis() + 10_000
        while (StorytellerGraph.clipsCache.get("top-clips") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(
            listOf("clip-live", "clip-goal", "clip-recipe"),
            StorytellerGraph.clipsCache.get("top-clips")?.map { it.id },
        )
        assertFalse(controller.get().isFinishing)

        // The first clip in display order (the live one) plays on media3 through its HLS source.
        shadowOf(Looper.getMainLooper()).idle()
        val player = playerView(controller.get().window.decorView)?.player
        assertEquals("https://media.example.invalid/clips/council.m3u8", player?.currentMediaItem?.localConfiguration?.uri.toString())

        controller.pause().stop()
        assertFalse(Storyteller.isPlayerVisible)
        controller.destroy()
    }

    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun refusesToOpenWithoutACollectionId() {
        val intent = Intent(context, ClipTvActivity::class.java)
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(ClipTvActivity::class.java, intent).create()
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend(StorytellerBackend.BASE_URL_SETTING)
    }
}
