/*
 * Checks the card lock screen's ad slot end to end, and the parsing of ad configurations. The card
 * lock-screen view model is built through Hilt, and only its ad component is composed into a bare
 * Hilt-enabled activity. With Nimbus.fill on, the slot shows a test ad, which is found as a
 * classic TextView inside the window. With fill off, the slot appears and then shrinks to zero
 * size. One test backend serves the whole class as a class rule. findText walks the window's view
 * tree depth first for the first matching TextView.
 */
package com.lanvora.lib.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.core.view.children
import com.adsbynimbus.Nimbus
import com.lanvora.headlines.v2.HiltViewModelActivity
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.awaitState
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.sharedlibs.ads.core.AdType
import com.lanvora.sharedlibs.ads.core.NimbusAdConfig
import com.lanvora.sharedlibs.ads.core.parseAdConfigs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The ad slots of the card lock screen and the discovery feed, configured by Remote Config's
 * `ad_configs` (res/xml/remote_config_defaults.xml), against the Nimbus and Google stand-ins; the
 * discovery feed's slot is in DiscoveryTest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdSlotsTest {

    @Test
    fun theCardLockScreensAdPageShowsTheNimbusStandInsAd() {
        val viewModel = com.lanvora.headlines.v2.hiltViewModel<ModularCardLockscreenViewModel>()
        // Takes the first state emitted and requires an ad card in it.
        assertNotNull(awaitState(viewModel) { true }.adCard)
        val activity = Robolectric.buildActivity(HiltViewModelActivity::class.java).setup().get()
        // Composes only the ad component for the lock-screen card placement, not the whole lock
        // screen.
        activity.setContent {
            viewModel.adComponentProvider.AdComponent(AdPlaceholderType.MPU_LOADING, AdPlacements.LOCKSCREEN_CARD, Modifier, null)
        }
        awaitOnMain({ "the lock screen's ad" }) { activity.findText { it == "Nimbus Test Ad 300x250" } != null }
        activity.drawTo(File("target/ads-lock-screen.png"))
    }

    @Test
    fun theLockScreensSlotHidesOnANoFill() {
        val viewModel = com.lanvora.headlines.v2.hiltViewModel<ModularCardLockscreenViewModel>()
        // Nimbus.fill is a shared switch, restored in finally so that later tests get fills again.
        Nimbus.fill = false
        try {
            var size: IntSize? = null
            var shown = false
            val activity = Robolectric.buildActivity(HiltViewModelActivity::class.java).setup().get()
            activity.setContent {
                // shown stays true once any nonzero size has been seen. The wait therefore needs
                // the slot to have appeared before it reads zero: the slot was hidden after the
                // no-fill, not simply never laid out.
                Box(Modifier.onSizeChanged { size = it; shown = shown || it != IntSize.Zero }) {
                    viewModel.adComponentProvider.AdComponent(AdPlaceholderType.MPU_LOADING, AdPlacements.LOCKSCREEN_CARD, Modifier, null)
                }
            }
            awaitOnMain({ "the slot shown, then hidden; now $size" }) { shown && size == IntSize.Zero }
        } finally {
            Nimbus.fill = true
        }
    }

    @Test
    fun adConfigurationsOfUnknownSourcesOrMissingFieldsAreLeftOut() {
        val json = """[
            {"source": "NIMBUS", "id": "a", "adUnitId": "u", "adPlacement": "p", "adType": "BANNER"},
            {"source": "TABOOLA", "id": "b", "adUnitId": "u", "adPlacement": "p"},
            {"source": "GOOGLE_NATIVE", "id": "c", "adUnitId": "u", "adPlacement": "p"}
        ]"""
        // Only the first entry survives. TABOOLA is not a known source, and the GOOGLE_NATIVE
        // entry has no adType, unlike the kept entry.
        assertEquals(listOf(NimbusAdConfig("a", "u", "p", AdType.BANNER, null)), parseAdConfigs(json))
        // Text that is not JSON gives an empty list rather than an exception.
        assertEquals(emptyList<Any>(), parseAdConfigs("not json"))
    }

    companion object {
        /**
         * Exposed as a static getter so JUnit applies the rule once around the whole class.
         */
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}



/** The first TextView of the window (ads are classic views inside the composition) whose text matches. */
internal fun Activity.findText(match: (String) -> Boolean): TextView? {
    // Depth first: the view itself if it is a TextView whose text matches, otherwise the first
    // match among its children in order. Any other view gives null.
    fun View.find(): TextView? = (this as? TextView)?.takeIf { match(it.text.toString()) }
        ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find() }
    return window.decorView.find()
}

