/*
 * Robolectric tests for the block lock-screen variant, which nameTheBlockVariant selects by
 * rewriting the served configuration file. Some tests build ModularBlockLockscreenViewModel
 * through hiltViewModel and check its state, navigation events and side effects. The others open
 * the "lockscreen" deep link in MainActivity, act on semantics nodes or tap coordinates, and wait
 * with awaitOnMain for routes, nodes or the activity finishing. Preferences written before the
 * deep link choose the widgets and a bottom-left shortcut. A shadow CameraManager exposes a torch,
 * whose mode the flashlight test reads back.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular

import android.content.ComponentName
import android.hardware.camera2.CameraManager
import android.provider.Settings
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.data.BaseNavRoute
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.nodes
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.awaitState
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenNavigationEvent
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationService
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.sideEffectsOf
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItem
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItemModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The block lock screen against the backend stand-in, whose configuration is set to name the block variant. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModularBlockLockscreenTest {

    @Test
    fun theBackendsBlocksAreLoadedAndATapShowsTheNextPage() {
        val viewModel = hiltViewModel<ModularBlockLockscreenViewModel>()
        // The wait holds for both blocks and for loading to be over, so the titles are final.
        val state = awaitState(viewModel) { it.blocks.size == 2 && !it.isLoading }
        assertEquals(listOf("Top stories", "Tech"), state.blocks.map { it.header.title })

        // Sends a tap with the block count, here 2, as its argument; the first navigation event
        // must then be ShowNextPage.
        viewModel.onAction(ModularBlockLockscreenViewAction.ScreenTapped(state.blocks.size))
        // first suspends until an event arrives; withTimeout fails the test after 5 seconds.
        val event = runBlocking { withTimeout(5_000) { viewModel.navigationEvents.first() } }
        assertEquals(ModularBlockLockscreenNavigationEvent.ShowNextPage, event)
    }

    @Test
    fun theNotificationPermissionIsObservedAndMenuItemsPostTheirSideEffects() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = hiltViewModel<ModularBlockLockscreenViewModel>()
        // Notification access, not the permission to post notifications (which the app has), is what is observed.
        assertFalse(awaitState(viewModel) { !it.isLoading }.notificationsPermissionState)
        // Listing the listener service in secure settings grants notification access, which should
        // flip the observed state to true.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, StatusBarNotificationService::class.java).flattenToString())
        awaitState(viewModel) { it.notificationsPermissionState }

        // Each sideEffectsOf call runs its action block and yields the side effects gathered once
        // its predicate holds on them.
        val settings = sideEffectsOf(viewModel, {
            viewModel.onAction(ModularBlockLockscreenViewAction.MenuItemClicked(ActionItem(ActionItemModel(ItemAction.ACTION_SETTINGS))))
        }) { it.any { effect -> effect is LockScreenSideEffects.OpenSettings } }
        // The settings entry must not also post the customization effect.
        assertTrue(LockScreenSideEffects.OpenLockscreenCustomization !in settings)

        val topics = sideEffectsOf(viewModel, {
            viewModel.onAction(ModularBlockLockscreenViewAction.MenuItemClicked(ActionItem(ActionItemModel(ItemAction.ACTION_TOPICS))))
        }) { LockScreenSideEffects.OpenCustomizeTopics in it }
        // In the same way, the topics entry must not post OpenSettings.
        assertTrue(topics.none { it is LockScreenSideEffects.OpenSettings })

        sideEffectsOf(viewModel, {
            viewModel.onAction(ModularBlockLockscreenViewAction.MenuItemClicked(ActionItem(ActionItemModel(ItemAction.ACTION_CUSTOMIZATION))))
        }) { LockScreenSideEffects.OpenLockscreenCustomization in it }
    }

    @Test
    fun theLockScreenDestinationShowsTheBlocksAndASwipeUpUnlocksAndCloses() {
        // withActivityFromDeepLink opens the deep link through MainActivity and hands the activity
        // to the block.
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the first block" }) { activity.node("Top stories") != null }
            activity.drawTo(File("target/modular-block-lock-screen.png"))
            activity.swipeUp()
            awaitOnMain({ "the lock screen closed" }) { activity.isFinishing }
        }
    }

    @Test
    fun aTappedArticleOpensInTheWebViewAndTheMoreButtonOpensItsGroupsCategoryPage() {
        // Each deep link gives a fresh activity, so the second one starts on the first block
        // again.
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the first block" }) { activity.node("Top stories") != null }
            activity.node("City council approves new riverside park")!!.click()
            awaitOnMain({ "the web view" }) { activity.route == BaseNavRoute.WebView.route }
            // The web view route carries the article's link in its url_key argument.
            assertEquals("https://news.invalid/park", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("url_key"))
        }
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the first block" }) { activity.node("Top stories") != null }
            // A tap beside the block moves on to the next one, the Tech block with its button.
            val header = activity.node("Top stories")!!.boundsInWindow
            // x = 1 is at the screen's left edge, beside the block, at the vertical centre of the
            // block's header.
            activity.tap(Offset(1f, header.center.y))
            awaitOnMain({ "the second block" }) { activity.node("More tech") != null }
            activity.node("More tech")!!.click()
            awaitOnMain({ "the category page" }) { activity.route == NavRoute.CategoryPage.route }
            // The category page receives the group's header as its category_title argument.
            assertEquals("Tech", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("category_title"))
        }
    }

    @Test
    fun theMenusEntriesOpenTheSettingsAndTheCustomizationOverlay() {
        withActivityFromDeepLink("lockscreen") { activity ->
            activity.openMenuEntry("Customize lock screen")
            awaitOnMain({ "the customization overlay" }) { activity.node("Done") != null }
        }
        withActivityFromDeepLink("lockscreen") { activity ->
            activity.openMenuEntry("Settings")
            awaitOnMain({ "the settings" }) { activity.route == NavRoute.Settings.route }
        }
    }

    @Test
    fun aWidgetOpensItsDeeplink() {
        val app = RuntimeEnvironment.getApplication()
        // Onboarding is marked done and three widget IDs are selected before the activity starts
        // and reads them.
        app.getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_complete", true).commit()
        app.getSharedPreferences("lockscreen_preferences", 0).edit().putString("selected_widget_ids", "1,2,3").commit()
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the first block" }) { activity.node("Top stories") != null }
            // The icons load once drawn (at their drawn size) and cross-fade in; each tile carries its widget's word.
            var frames = 0
            // Draws on each poll and ends after the 61st draw, so the icons get many frames to
            // load and fade in.
            awaitOnMain({ "the icons" }) { activity.drawTo(File("target/modular-block-widgets.png")); ++frames > 60 }
            activity.tap(activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }.boundsInWindow.center)
            awaitOnMain({ "the widget's page" }) { activity.isFinishing }
            // The widget's link is in the data of the activity started last.
            assertEquals("https://weather.example/today", shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun theFlashlightShortcutTurnsTheTorchOnAndOff() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("lockscreen_preferences", 0).edit()
            .putString("left_bottom_shortcut", "FLASHLIGHT").commit()
        // Camera "0" gets a torch whose mode the assertions below read back.
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java)).withTorch("0")
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the first block" }) { activity.node("Top stories") != null }
            // The decor height sets the 70% threshold used to find the bottom row.
            val height = activity.window.decorView.height
            // The left shortcut: the clickable at the screen's bottom left.
            val shortcut = { activity.nodes(merged = false).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.top > height * 0.7f && it.boundsInWindow.left < 40f } }
            shortcut().click()
            awaitOnMain({ "the torch on" }) { cameras.getTorchMode("0") }
            shortcut().click()
            awaitOnMain({ "the torch off" }) { !cameras.getTorchMode("0") }
        }
    }

    private fun MainActivity.openMenuEntry(title: String) {
        // The menu is only opened after the first block shows.
        awaitOnMain({ "the menu button" }) { node("Top stories") != null }
        // The first unmerged node whose description contains "Menu" is clicked directly; first
        // throws if there is none.
        nodes(merged = false).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Menu") == true }.click()
        // The entry is clicked only once its title shows.
        awaitOnMain({ "the menu" }) { node(title) != null }
        node(title)!!.click()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()

        @JvmStatic
        @BeforeClass
        fun nameTheBlockVariant() {
            val configuration = File(backend.data, "v1/configuration/lockscreen.json")
            // Rewrites the served file once before any test, so that it names MODULAR_BLOCK_BOTTOM
            // for every test of the class.
            configuration.writeText(configuration.readText().replace("MODULAR_CARD_BOTTOM", "MODULAR_BLOCK_BOTTOM"))
        }
    }
}
