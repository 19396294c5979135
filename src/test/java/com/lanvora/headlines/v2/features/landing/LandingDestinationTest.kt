package com.lanvora.headlines.v2.features.landing

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.services.LockScreenService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The landing destination opened from its deep link through MainActivity as Hilt builds it, on a
 * fresh install against the backend stand-in; its screen is drawn into target/landing-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LandingDestinationTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        takeIf { config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: children.firstNotNullOfOrNull { it.find(text) }

    private fun MainActivity.node(text: String) = window.decorView.composeRoot()?.semanticsOwner?.rootSemanticsNode?.find(text)

    @Test
    fun theLandingDeepLinkShowsTheScreenWhoseEnableButtonTurnsTheLockScreenOn() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${MainActivity.DEEP_LINK_SCHEME}://home"), app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        awaitOnMain({ "the landing screen's buttons" }) { activity.node("Explore") != null && activity.node("Personalise") != null }
        assertEquals(NavRoute.AppLanding.route, activity.navController?.currentDestination?.route)

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/landing-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        shadowOf(app).clearStartedServices()
        activity.node("Explore")!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitOnMain({ "the lock screen" }) { activity.navController?.currentDestination?.route == NavRoute.LockScreen.route }
        assertTrue(runBlocking { CacheSettingsPreferencesDataSource(app).getLockScreenEnabled() })
        assertEquals(ComponentName(app, LockScreenService::class.java), shadowOf(app).nextStartedService.component)
    }

    companion object {
        private lateinit var backend: TestBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = TestBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }
}
