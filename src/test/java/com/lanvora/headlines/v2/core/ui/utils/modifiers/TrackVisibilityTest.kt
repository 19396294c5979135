package com.lanvora.headlines.v2.core.ui.utils.modifiers

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrackVisibilityTest {
    @Test
    fun impressionCountsAfterASecondOnScreen() {
        var impressions = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(
                Modifier
                    .size(100.dp)
                    .trackVisibilityComposed(ScreenInteractionStore(), null) { impressions++ },
            )
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(0, impressions)

        // The one-second wait runs on the coroutine default delay, which keeps real time (a busy
        // machine may take longer to resume it).
        Thread.sleep(1200)
        val deadline = System.currentTimeMillis() + 10_000
        do {
            looper.idleFor(Duration.ofMillis(100))
        } while (impressions == 0 && System.currentTimeMillis() < deadline && Thread.sleep(20) == Unit)
        assertEquals(1, impressions)
    }
}
