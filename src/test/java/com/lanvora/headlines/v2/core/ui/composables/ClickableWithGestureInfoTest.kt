/*
 * Hosts a 100 dp Box with clickableWithGestureInfo in a plain ComponentActivity and sends a real
 * down and up at (10, 20) to the Compose view. It then checks the single GestureInfo reported.
 * `composeRoot` finds the view that Compose added under the decor view, so touch events reach the
 * pointer-input code. The expected size is computed in pixels from the display density.
 */
package com.lanvora.headlines.v2.core.ui.composables

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.domain.model.utils.GestureInfo
import com.lanvora.headlines.v2.domain.model.utils.GestureType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickableWithGestureInfoTest {
    /**
     * A depth-first search that returns the first ViewRootForTest below this view, or null if
     * there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when (this) {
        is ViewRootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test
    fun tapReportsItemSizeAndClickPosition() {
        val infos = mutableListOf<GestureInfo>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.size(100.dp).clickableWithGestureInfo { infos += it })
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val view = activity.window.decorView.composeRoot()!!.view
        // The size in pixels: 100 dp times the density, with toInt() dropping any fraction. At a
        // density of 2.0 this gives 200.
        val size = (100 * view.resources.displayMetrics.density).toInt()

        val down = SystemClock.uptimeMillis()
        // The Box sits at the top-left of the Compose view, so (10, 20) falls inside it and should
        // be reported unchanged as clickX and clickY.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        // Idling between down and up lets Compose handle the down before the up arrives, as with a
        // real tap.
        looper.idle()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 20f, 0))
        looper.idle()

        assertEquals(1, infos.size)
        val info = infos.single()
        assertEquals(GestureType.CLICK, info.gestureType)
        assertEquals(listOf(size, size, 10, 20), listOf(info.itemWidth, info.itemHeight, info.clickX, info.clickY))
        // touchDimension must hold exactly three values.
        assertEquals(3, info.touchDimension.size)
    }
}
