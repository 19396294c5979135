/*
 * Checks the discovery screen and the category page against TestBackend. The first test composes
 * DiscoveryHomeView in a HiltViewModelActivity with a navigation that records each call in order.
 * It then clicks cards and scrolls to a carousel. The other tests open MainActivity from deep
 * links. One follows a category article into the web view route. The other opens a web view
 * directly, turns the network off, and hands the web view's client a link to check the
 * lost-connection message.
 */
package com.lanvora.headlines.v2.features.plusonescreen

import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.core.view.children
import com.lanvora.headlines.v2.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.HiltViewModelActivity
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.BaseNavRoute
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.plusonescreen.view.DiscoveryHomeView
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.PlusOneScreenNavigation
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.nodes
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The discovery screen and the category page destination with their view models as Hilt builds
 * them, against the backend stand-in; drawn into target/discovery-screen.png and category-page.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoveryTest {

    @Test
    @Config(qualifiers = "h1700dp")
    fun theDiscoveryFeedShowsTheBackendsGroupsAndItsCardsAndCarouselsNavigate() {
        // Each navigation call appends one entry: the url, the category title or a fixed word. The
        // order of clicks can then be compared.
        val calls = mutableListOf<String>()
        val navigation = object : PlusOneScreenNavigation {
            override fun navigateBack() { calls += "back" }
            override fun navigateToWebView(webViewData: WebViewData) { calls += webViewData.url }
            override fun navigateToCategoryPage(categoryTitle: String, categoryId: String) { calls += categoryTitle }
            override fun navigateToStoryteller(collectionId: String, firstVideoId: String?, showSystemNavBar: Boolean, stId: Int, closeOnScreenOff: Boolean) = Unit
            override fun openCustomizeContent() { calls += "customize" }
            override fun openTopics() = Unit
        }
        // Animations off, as a device can set them: the customize card's moving border would never let the frames settle.
        android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        val activity = Robolectric.buildActivity(HiltViewModelActivity::class.java).setup().get()
        activity.setContent { DiscoveryHomeView(navigation) }
        val title = "Museum reopens its modern art wing"
        // All three texts must be composed: an article title, the customize card and a group
        // heading.
        awaitOnMain({ "the discovery feed" }) { activity.node(title) != null && activity.node("Make it yours") != null && activity.node("Tech") != null }
        activity.drawTo(File("target/discovery-screen.png"))

        activity.node(title)!!.click()
        activity.node("Customize")!!.click()
        activity.node("More sports")!!.click()
        // (Its close icon returns to the lock screen's page: LockScreenHostTest.)
        awaitOnMain({ "navigation, so far $calls" }) { calls.size == 3 }
        // The article gave its url, Customize gave customize, and More sports gave the category
        // title Sports.
        assertEquals(listOf("https://news.invalid/museum", "customize", "Sports"), calls)

        // The feed's last group is a carousel of medium vertical cards.
        activity.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        val mediumCard = "Ten quiet beaches for the summer"
        awaitOnMain({ "the medium card carousel" }) { activity.node(mediumCard) != null }
        activity.drawTo(File("target/discovery-medium-cards.png"))
        activity.node(mediumCard)!!.click()
        // The medium card is the fourth call, so it is read as the last entry.
        awaitOnMain({ "the medium card's article, so far $calls" }) { calls.size == 4 }
        assertEquals("https://news.invalid/beaches", calls.last())
    }

    @Test
    fun theCategoryPageDeepLinkShowsTheCategorysArticlesAndOneOpensInTheWebView() {
        // The category title travels in the deep link's path.
        withActivityFromDeepLink("category_page/category_title=Sports") { activity ->
            val title = "Home side wins the derby in extra time"
            awaitOnMain({ "the category's articles" }) { activity.node(title) != null }
            assertEquals(NavRoute.CategoryPage.route, activity.navController?.currentDestination?.route)
            activity.drawTo(File("target/category-page.png"))

            activity.node(title)!!.click()
            awaitOnMain({ "the web view" }) { activity.navController?.currentDestination?.route == BaseNavRoute.WebView.route }
            // The clicked article's url reaches the web view route as its url_key argument.
            assertEquals("https://news.invalid/derby", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("url_key"))
            // The category page has left once its other articles are gone; the title is the web view's.
            awaitOnMain({ "the article's title in the web view" }) { activity.node("Marathon route changes announced") == null && activity.node(title) != null }
        }
    }

    @Test
    fun offlineTheWebViewReportsTheLostConnection() {
        // The privacy settings deep link is only a way in: the web view is opened through the
        // navigator once it exists.
        withActivityFromDeepLink("privacy_settings") { activity ->
            awaitOnMain({ "the first screen" }) { activity.navigator != null }
            activity.navigator!!.navigateToWebView(WebViewData(url = "https://news.invalid/derby", title = "Derby"))
            awaitOnMain({ "the web view" }) { activity.window.decorView.webView() != null }
            // The default network is reported inactive only from here on, after the web view is
            // already in the tree.
            shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
            val webView = activity.window.decorView.webView()!!
            // A hand-built request for a main-frame GET with a user gesture, as a tapped link
            // would produce.
            val link = object : WebResourceRequest {
                override fun getUrl() = Uri.parse("https://news.invalid/marathon")
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // true means the client takes over this load itself; with no connection, the
            // lost-connection message is expected to appear instead.
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
            val message = activity.getString(R.string.webview_error_no_connection)
            awaitOnMain({ "the lost connection reported" }) { activity.node(message) != null }
        }
    }

    /**
     * Depth-first: returns the view itself if it is a WebView, else the first WebView found among
     * its children, else null.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    companion object {
        /**
         * One TestBackend serves every test in the class.
         */
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}

