/*
 * Checks the discovery feed's ad slot against TestBackend. discoveryFeedsAd turns animations off
 * and composes DiscoveryHomeView, with a navigation that does nothing, into a
 * HiltViewModelActivity. It then waits for the test ad's text and returns the AdView that holds
 * it. One test checks the slot's ad unit. The other first opts out of sale in privacy settings
 * through MainActivity, then checks the privacy extra on the next ad request. Test order matters,
 * so the class fixes it by name.
 */
package com.lanvora.headlines.v2.features.plusonescreen

import androidx.activity.compose.setContent
import com.google.ads.mediation.admob.AdMobAdapter
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.withActivityFromDeepLink
import org.robolectric.shadows.ShadowDialog
import com.google.android.gms.ads.AdView
import com.lanvora.headlines.v2.HiltViewModelActivity
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.plusonescreen.view.DiscoveryHomeView
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.PlusOneScreenNavigation
import com.lanvora.lib.ads.findText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The discovery feed's ad slot, configured by Remote Config's `ad_configs`, against the Google
 * stand-in (a class of its own: the animations it turns off would hold the other slots' tests).
 */
// The privacy test runs first: MainActivity opened after another activity in one run did not show its first screen.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoveryAdSlotTest {

    @Test
    @Config(qualifiers = "h1700dp")
    fun theDiscoveryFeedsSlotShowsTheAdOfItsConfiguredGoogleUnit() {
        val adView = discoveryFeedsAd()
        // The unit id the slot is expected to request, as its configuration sets it.
        assertEquals("ca-app-pub-3940256099942544/2247696110", adView.adUnitId)
        adView.rootView.drawTo(File("target/ads-discovery.png"))
    }

    @Test
    @Config(qualifiers = "h1700dp")
    fun afterOptingOutInPrivacySettingsAnAdRequestCarriesThePrivacyString() {
        withActivityFromDeepLink("privacy_settings") { activity ->
            awaitOnMain({ "the privacy rows" }) { activity.node("Delete my data") != null }
            activity.node("Do not sell my personal information")!!.click()
            // The opt-out button sits in a dialog's own window, so it is searched for in the
            // latest dialog's decor view rather than in the activity.
            val optOut = { ShadowDialog.getLatestDialog()?.window?.decorView?.node("Opt out") }
            awaitOnMain({ "the opt-out dialog" }) { optOut() != null }
            optOut()!!.click()
            awaitOnMain({ "the opted-out row" }) { activity.node("Opted out") != null }
        }
        // The feed is built after the opt-out, so its ad request is made under the new privacy
        // choice.
        val request = discoveryFeedsAd().lastRequest
        // The privacy value is read from the network extras the request carries for the AdMob
        // adapter, under the IABUSPrivacy_String key.
        assertEquals("1YYN", request.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("IABUSPrivacy_String"))
    }

    private fun discoveryFeedsAd(): AdView {
        val navigation = object : PlusOneScreenNavigation {
            override fun navigateBack() = Unit
            override fun navigateToWebView(webViewData: WebViewData) = Unit
            override fun navigateToCategoryPage(categoryTitle: String, categoryId: String) = Unit
            override fun navigateToStoryteller(collectionId: String, firstVideoId: String?, showSystemNavBar: Boolean, stId: Int, closeOnScreenOff: Boolean) = Unit
            override fun openCustomizeContent() = Unit
            override fun openTopics() = Unit
        }
        // Animations off, as in DiscoveryTest: the customize card's moving border never lets the frames settle.
        android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        val activity = Robolectric.buildActivity(HiltViewModelActivity::class.java).setup().get()
        activity.setContent { DiscoveryHomeView(navigation) }
        // findText searches the view tree, since the ad is a classic View rather than a Compose
        // node.
        awaitOnMain({ "the discovery feed's ad" }) { activity.findText { it == "Test Ad 300x250" } != null }
        // The cast assumes the text's view sits directly inside the AdView; otherwise it throws
        // ClassCastException.
        return activity.findText { it == "Test Ad 300x250" }!!.parent as AdView
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
