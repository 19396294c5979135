/*
 * Robolectric tests build CarouselLockScreenViewModel through hiltViewModel and wait, via
 * awaitState, for its state holder to reach a wanted state. Some tests change the files under
 * backend.data before building the view model, such as deleting the contents file to get the
 * OFFLINE state. close restores those files from stubs/backend/data after each test. Side effects
 * are collected on a Default-dispatcher scope that close cancels. Other tests drive the view model
 * from outside: a screen-on broadcast, a status-bar notification posted with notification access
 * granted, and an update made available in the FakeAppUpdateManager.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import android.app.Notification
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationService
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The carousel lock screen's view model as Hilt builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CarouselLockScreenViewModelTest {
    /**
     * Holds the collectors that run beside a test; close cancels it so no collector outlives its
     * test.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun close() {
        scope.cancel()
        // Copies the original files back over the served directory, undoing deletions and rewrites
        // so the next test starts from the same data.
        File("stubs/backend/data").copyRecursively(data, overwrite = true)
    }

    companion object {
        // The application's graph is built before a test's instance, so the setting is made first.
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
        /**
         * Shorthand for the rule's data directory, read through the getter on each use.
         */
        private val data get() = backend.data
    }

    @Test
    fun itemsOfTheBackendAreLoaded() {
        val viewModel = hiltViewModel<CarouselLockScreenViewModel>()
        val state = awaitState(viewModel) { it.isContentReady }
        assertEquals(listOf("a1", "a2", "a3", "a4"), state.lockScreenItems?.map { it.id })
        assertEquals("Metro Daily", state.lockScreenItems?.first()?.source)
        assertEquals(LockscreenError.NOTHING, state.errorState)
    }

    @Test
    fun swipeUpUnlocksAndATapDismisses() {
        val viewModel = hiltViewModel<CarouselLockScreenViewModel>()
        // A CopyOnWriteArrayList because the collector appends on a Default thread while the test
        // thread reads the list.
        val effects = CopyOnWriteArrayList<LockScreenSideEffects>()
        // The collector starts before the first action is sent.
        scope.launch { viewModel.state.sideEffects.collect { effects += it } }
        viewModel.onAction(LockScreenAction.Unlock(UnlockType.SwipeUp))
        // Waiting for the first effect before sending Dismiss fixes the expected order as unlock,
        // then dismiss.
        awaitOnMain({ "the unlock" }) { effects.isNotEmpty() }
        viewModel.onAction(LockScreenAction.Dismiss)
        awaitOnMain({ "the dismissal" }) { effects.size == 2 }
        assertEquals(listOf(LockScreenSideEffects.Unlock(UnlockType.SwipeUp), LockScreenSideEffects.Dismiss), effects)
    }

    @Test
    fun aBackendErrorWithNothingShownIsTheOfflineState() {
        // With the contents file gone the load fails; the test expects OFFLINE and no items.
        File(data, "v1/lockscreen/contents.json").delete()
        val viewModel = hiltViewModel<CarouselLockScreenViewModel>()
        val state = awaitState(viewModel) { it.errorState != LockscreenError.NOTHING }
        assertEquals(LockscreenError.OFFLINE, state.errorState)
        assertNull(state.lockScreenItems)
    }

    @Test
    fun theScreenTurningOnFetchesTheArticlesAgainAfterAnError() {
        val contents = File(data, "v1/lockscreen/contents.json")
        val saved = contents.readText()
        contents.delete()
        val viewModel = hiltViewModel<CarouselLockScreenViewModel>()
        awaitState(viewModel) { it.errorState == LockscreenError.OFFLINE }
        contents.writeText(saved)
        // setPackage limits the screen-on broadcast to the app's own receivers; the restored file
        // should then load all four items.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_ON).setPackage(RuntimeEnvironment.getApplication().packageName))
        val state = awaitState(viewModel) { it.errorState == LockscreenError.NOTHING && it.lockScreenItems != null }
        assertEquals(4, state.lockScreenItems?.size)
    }

    @Test
    @Suppress("DEPRECATION")
    fun anotherAppsStatusBarNotificationShowsAsAnIconWithNotificationAccess() {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName(app, StatusBarNotificationService::class.java)
        // Lists the app's StatusBarNotificationService as an enabled listener; the state should
        // then report isNotificationAccessGranted.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", service.flattenToString())
        val viewModel = hiltViewModel<CarouselLockScreenViewModel>()
        val notification = Notification.Builder(app, "news").setSmallIcon(Icon.createWithResource(app, R.drawable.ic_info)).build()
        // The service is built by Robolectric and called directly with a notification from the
        // package "app.mail", with ID 1.
        Robolectric.buildService(StatusBarNotificationService::class.java).create().get()
            .onNotificationPosted(StatusBarNotification("app.mail", "app.mail", 1, null, 0, 0, 0, notification, Process.myUserHandle(), 1))
        val state = awaitState(viewModel) { it.notifications.isNotEmpty() }
        assertEquals(1, state.notifications.size)
        assertTrue(state.isNotificationAccessGranted && state.hasUnreadNotifications)
    }

    @Test
    fun anUpdateInTheStoreIsOfferedInATooltip() {
        (hiltViewModel<CarouselLockScreenViewModel>().appUpdateManager as FakeAppUpdateManager).setUpdateAvailable(Int.MAX_VALUE, AppUpdateType.IMMEDIATE)
        val state = awaitState(hiltViewModel<CarouselLockScreenViewModel>()) { it.showInAppUpdateToolTip }
        assertEquals("A new version of the app is available", state.inAppUpdate.toolTip?.text)
    }

    private fun awaitState(
        viewModel: CarouselLockScreenViewModel,
        predicate: (CarouselLockScreenViewState) -> Boolean,
    ): CarouselLockScreenViewState {
        // The message lambda prints the current state, so a timeout shows what was reached; the
        // predicate reads the holder's current value each time.
        awaitOnMain({ "${viewModel.stateHolder.state.value}" }) { predicate(viewModel.stateHolder.state.value) }
        return viewModel.stateHolder.state.value
    }
}
