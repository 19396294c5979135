/*
 * Drives MainActivity, opened through the lockscreen deep link under Robolectric, and checks where
 * each kind of input leads. The outcomes are an article or widget URL started once the activity
 * finishes, the Storyteller or customization screens, the torch switched, a notification icon
 * shown, a review flow logged, or the slider unlocking. Each test first sets state through
 * SharedPreferences, secure settings, the camera shadow, or by rewriting files under the
 * class-wide TestBackend's data directory. The @After step copies stubs/backend/data back over
 * that directory so that such rewrites do not reach later tests. Some tests get the screen's
 * ModularCardLockscreenViewModel from the current back stack entry and send it actions directly
 * instead of touches.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular

import android.app.Notification
import android.content.ComponentName
import android.graphics.drawable.Icon
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItem
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationService
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.nodes
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.withActivityFromDeepLink
import com.lanvora.sharedlibs.ads.core.AdType
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import timber.log.Timber

/** What a tap on the card lock screen (MainActivity's lock-screen destination) opens or does. */
@RunWith(RobolectricTestRunner::class)
class ModularCardLockscreenActionsTest {
    /**
     * A getter, so each use asks Robolectric for the current application instead of keeping one
     * from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter: each use opens a fresh Editor, so every chain here must end in its own
     * commit() before the activity starts and reads the preferences.
     */
    private val lockscreenPreferences get() = app.getSharedPreferences("lockscreen_preferences", 0).edit()

    @Before
    fun completeOnboarding() {
        // The onboarding dialog, shown over the cards until it is answered, would take the taps.
        app.getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_complete", true).commit()
    }

    /**
     * Tests such as the Storyteller and slider ones overwrite JSON files under backend.data;
     * overwrite = true lets the stub copies replace those edited files.
     */
    @After
    fun restoreBackendData() {
        File("stubs/backend/data").copyRecursively(backend.data, overwrite = true)
    }

    @Test
    fun aTappedCardOpensItsArticleAfterUnlock() {
        // Every test in this class launches the same deep link and waits inside this block until
        // the screen reaches the expected state.
        withActivityFromDeepLink("lockscreen") { activity ->
            activity.tap(awaitNode(activity, "City council approves new riverside park").boundsInWindow.center)
            // The started intent is checked only after the lock screen finishes, so the article
            // opens once unlocking is done rather than over the lock screen.
            awaitOnMain({ "the lock screen closed" }) { activity.isFinishing }
            // nextStartedActivity takes the next intent that this activity started; its data is
            // the tapped item's URL from the backend's default items.
            assertEquals("https://news.invalid/park", shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun aStorytellerCardOpensTheStorytellerDestination() {
        // Replaces the card feed with a single group "g1" holding one Storyteller item, so the
        // only card shown is "Morning briefing".
        File(backend.data, "v1/lockscreen/modular.json").writeText(
            """[{"id": "g1", "title": "Stories", "items": [{"id": "s1", "title": "Morning briefing", "source": "Storyteller", "storyId": "story-briefing", "collectionId": "news"}]}]""",
        )
        withActivityFromDeepLink("lockscreen") { activity ->
            activity.tap(awaitNode(activity, "Morning briefing").boundsInWindow.center)
            // Matches the route template held by the nav controller, not a filled-in path.
            awaitOnMain({ "the Storyteller screen" }) { activity.route == NavRoute.StorytellerScreen.route }
            // The item's collectionId "news" must reach the destination as its st_collection_id
            // argument.
            assertEquals("news", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("st_collection_id"))
        }
    }

    @Test
    fun aWidgetOpensItsDeeplink() {
        // Selects widget id 1 before launch; the widget's target URL then comes from the backend's
        // widget data.
        lockscreenPreferences.putString("selected_widget_ids", "1").commit()
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitNode(activity, "City council approves new riverside park")
            // first throws NoSuchElementException if no node has this content description, which
            // fails the test before any tap.
            val widget = activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            // Its top: the default screen (470dp high) puts the cards over the widget's lower part.
            activity.tap(widget.boundsInWindow.topCenter + Offset(0f, 2f))
            awaitOnMain({ "the widget's page" }) { activity.isFinishing }
            assertEquals("https://weather.example/today", shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun theFlashlightShortcutTurnsTheTorchOnAndOff() {
        // Camera "0" gets a flash unit and an explicit torch-off state, so getTorchMode can be
        // read before the first click.
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java)).withTorch("0")
        // Puts the flashlight in the left bottom shortcut slot, which the lookup below finds as
        // the leftmost clickable node.
        lockscreenPreferences.putString("left_bottom_shortcut", "FLASHLIGHT").commit()
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitNode(activity, "City council approves new riverside park")
            // The decor view's height in pixels gives the cut-off for the bottom area of the
            // screen.
            val height = activity.window.decorView.height
            // Clickable nodes whose top lies in the lowest 30% of the window, leftmost first; with
            // a 2000 px tall window, only nodes with top > 1400 count. It is a lambda so that the
            // second click re-reads the tree, which may be rebuilt after the first.
            val shortcut = { activity.nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.boundsInWindow.top > height * 0.7f }.minBy { it.boundsInWindow.left } }
            shortcut().click()
            // Reads the torch state from the shadow camera manager that setTorchMode updates.
            awaitOnMain({ "the torch on" }) { cameras.getTorchMode("0") }
            shortcut().click()
            // A second click on the same shortcut must switch the torch back off, so the shortcut
            // toggles rather than only turning the torch on.
            awaitOnMain({ "the torch off" }) { !cameras.getTorchMode("0") }
        }
    }

    @Test
    fun anotherAppsNotificationShowsAsAnIconOnceNotificationAccessIsGranted() {
        // The icon row is shown only when this preference is on and notification access is
        // granted.
        lockscreenPreferences.putBoolean("notifications_customization_enabled", true).commit()
        // Writing the service's flattened component name into the secure setting is how access
        // granted by the user appears to the app.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, StatusBarNotificationService::class.java).flattenToString())
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitNode(activity, "City council approves new riverside park")
            // The small icon is the drawable the icon row draws; the channel id "news" matters
            // only to the builder.
            val notification = Notification.Builder(app, "news").setSmallIcon(Icon.createWithResource(app, R.drawable.ic_info)).build()
            // A second service instance built by Robolectric, so onCreate runs first. It posts
            // from "app.mail", a package other than the app's own, with id 1, a null tag and
            // postTime 1.
            Robolectric.buildService(StatusBarNotificationService::class.java).create().get()
                .onNotificationPosted(StatusBarNotification("app.mail", "app.mail", 1, null, 0, 0, 0, notification, Process.myUserHandle(), 1))
            // The screen shows the posted notification as a node with the content description
            // "dynamic notification icon".
            awaitOnMain({ "the notification icon" }) {
                activity.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("dynamic notification icon") }
            }
        }
    }

    @Test
    fun anAdClickUnlocks() {
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitNode(activity, "City council approves new riverside park")
            // A ViewModelProvider on the current back stack entry returns the instance already
            // held in that entry's store, which is the one the screen renders from.
            val viewModel = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[ModularCardLockscreenViewModel::class.java]
            // Sends the ad click straight to the view model's ad handler with an MPU ad item, with
            // no ad view involved.
            viewModel.adAction.onAdClicked(AdContentEvent.OnAdClicked(SdkAdContentItemModel("lockscreen_card_mpu", "lockscreen_card_mpu", AdType.MPU)))
            awaitOnMain({ "the lock screen closed" }) { activity.isFinishing }
        }
    }

    @Test
    fun theCustomizeEntryOpensTheOverlayEvenWhenATapFollowsAtOnce() {
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitNode(activity, "City council approves new riverside park")
            val viewModel = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[ModularCardLockscreenViewModel::class.java]
            // Both actions are sent on the same thread with no wait between them, so the
            // customization effect and the tap's effect are produced back to back.
            viewModel.onAction(ModularCardLockscreenViewAction.MenuItemClicked(ActionItem(ActionItemModel(ItemAction.ACTION_CUSTOMIZATION))))
            viewModel.onAction(ModularCardLockscreenViewAction.ScreenTapped(0))
            // The first one's effect is not dropped for the second's: the customization overlay opens.
            awaitNode(activity, "Done")
        }
    }

    @Test
    fun afterEnoughSessionsTheReviewDialogShowsAndItsYesLaunchesTheReviewFlowAfterTheUnlock() {
        // A session count of 10 is enough for the review dialog to appear on this launch, as the
        // next await shows.
        app.getSharedPreferences("session_preferences", 0).edit().putInt("session_count", 10).commit()
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitNode(activity, "Do you enjoy the app?")
            // A copy-on-write list, because Timber may log from other threads while the await
            // predicate reads the list on the main thread.
            val logged = java.util.concurrent.CopyOnWriteArrayList<String>()
            val tree = object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
            }
            // The tree is planted only once the dialog shows, so it records the logging that
            // follows the "Yes" tap.
            Timber.plant(tree)
            try {
                activity.node("Yes")!!.click()
                // The review flow is detected only through its log line, whose text must start
                // with this prefix.
                awaitOnMain({ "the review flow, logged so far $logged" }) { logged.any { it.startsWith("In-app review flow in") } }
            } finally {
                // Uprooted in finally, so a failed await does not leave the tree planted for later
                // tests in the same process.
                Timber.uproot(tree)
            }
        }
    }

    @Test
    fun aConfiguredSliderShowsAndSlidingItUnlocks() {
        // The configuration file is restored by the @After step, so this edit lasts for this test
        // only.
        val configuration = File(backend.data, "v1/configuration/lockscreen.json")
        // Every "SwipeUp" text in the file becomes "Slider", which turns the unlock control into a
        // slider.
        configuration.writeText(configuration.readText().replace("SwipeUp", "Slider"))
        withActivityFromDeepLink("lockscreen") { activity ->
            // The slider is the unlock label that takes a slide (a click here); the swipe's label takes none.
            awaitOnMain({ "the slider" }) { activity.node("Swipe up to unlock")?.config?.contains(SemanticsActions.OnClick) == true }
            activity.node("Swipe up to unlock")!!.click()
            awaitOnMain({ "the lock screen closed" }) { activity.isFinishing }
        }
    }

    /**
     * Waits for a node with this text, then looks it up again and returns it; a tree rebuilt in
     * between still yields a current node.
     */
    private fun awaitNode(activity: MainActivity, text: String): SemanticsNode {
        awaitOnMain({ "\"$text\"" }) { activity.node(text) != null }
        return activity.node(text)!!
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}

/**
 * The camera [id] with a flash unit, its torch off: Robolectric's camera manager holds a torch
 * state only once the torch is set.
 */
internal fun org.robolectric.shadows.ShadowCameraManager.withTorch(id: String) = apply {
    // Starts with empty characteristics; only the flash key below is set on them.
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    // Marks the camera as having a flash unit.
    shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
    addCamera(id, characteristics)
    // Sets the torch through the framework CameraManager, which the shadow backs; apply then
    // returns the shadow so callers can read getTorchMode(id).
    RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!.setTorchMode(id, false)
}
