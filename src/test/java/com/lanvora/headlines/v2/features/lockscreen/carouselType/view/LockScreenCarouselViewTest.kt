package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import backend.HeadlinesBackend
import com.lanvora.headlines.v2.data.network.BackendConfig
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModelTest.HostActivity
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.navigation.LockScreenNavigation
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The carousel lock screen drawn in an activity with its Hilt-built view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LockScreenCarouselViewTest {

    @Test
    fun theBackendsArticlesShowAndASwipeUpUnlocksAndCloses() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val factory = HiltViewModelFactory.createInternal(activity, activity.defaultViewModelProviderFactory)
        val viewModel = ViewModelProvider(activity, factory)[CarouselLockScreenViewModel::class.java]
        val unlocked = mutableListOf<Boolean>()
        activity.setContent {
            LockScreenCarouselView(
                viewModel = viewModel,
                lockScreenNavigation = object : LockScreenNavigation {
                    override fun openApp() = Unit

                    override fun openLandingScreen() = Unit
                },
                deviceUnlocker = DeviceUnlocker(),
                layoutVariant = LayoutVariantModel.MPU_BOTTOM,
                onInstructionsDialogVisibilityChanged = {},
                onInAppUpdateDialogVisibilityChanged = {},
                isOnboardingDialogVisible = mutableStateOf(false),
                onPostUnlock = { unlocked += it },
            )
        }
        await { viewModel.stateHolder.state.value.isContentReady }
        repeat(5) { idle() }

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/lock-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertFalse(activity.isFinishing)

        // A drag from near the foot to near the top of the screen.
        val x = view.width / 2f
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, view.height * 0.9f, 0))
        for (step in 1..10) {
            idle()
            val y = view.height * (0.9f - step * 0.08f)
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, view.height * 0.1f, 0))
        await { activity.isFinishing }
        assertEquals(listOf(true), unlocked)
        assertTrue(activity.isFinishing)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }

    companion object {
        private val data = Files.createTempDirectory("backend").toFile()
        private lateinit var backend: HeadlinesBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            File("stubs/backend/data").copyRecursively(data, overwrite = true)
            backend = HeadlinesBackend(0, data.toPath())
            System.setProperty(BackendConfig.BASE_URL_SETTING, backend.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty(BackendConfig.BASE_URL_SETTING)
            backend.close()
            data.deleteRecursively()
        }
    }
}
