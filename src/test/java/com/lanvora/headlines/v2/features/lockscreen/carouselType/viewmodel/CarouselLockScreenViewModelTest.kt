package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationService
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import backend.HeadlinesBackend
import com.lanvora.headlines.v2.data.network.BackendConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The carousel lock screen's view model as Hilt builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CarouselLockScreenViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun close() {
        scope.cancel()
        File("stubs/backend/data").copyRecursively(data, overwrite = true)
    }

    companion object {
        // The application's graph is built before a test's instance, so the setting is made first.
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

    @Test
    fun itemsOfTheBackendAreLoaded() {
        val viewModel = hiltViewModel()
        val state = awaitState(viewModel) { it.isContentReady }
        assertEquals(listOf("a1", "a2", "a3", "a4"), state.lockScreenItems?.map { it.id })
        assertEquals("Metro Daily", state.lockScreenItems?.first()?.source)
        assertEquals(LockscreenError.NOTHING, state.errorState)
    }

    @Test
    fun swipeUpUnlocksAndATapDismisses() {
        val viewModel = hiltViewModel()
        val effects = CopyOnWriteArrayList<LockScreenSideEffects>()
        scope.launch { viewModel.state.sideEffects.collect { effects += it } }
        viewModel.onAction(LockScreenAction.Unlock(UnlockType.SwipeUp))
        await { effects.isNotEmpty() }
        viewModel.onAction(LockScreenAction.Dismiss)
        await { effects.size == 2 }
        assertEquals(listOf(LockScreenSideEffects.Unlock(UnlockType.SwipeUp), LockScreenSideEffects.Dismiss), effects)
    }

    @Test
    fun aBackendErrorWithNothingShownIsTheOfflineState() {
        File(data, "v1/lockscreen/contents.json").delete()
        val viewModel = hiltViewModel()
        val state = awaitState(viewModel) { it.errorState != LockscreenError.NOTHING }
        assertEquals(LockscreenError.OFFLINE, state.errorState)
        assertNull(state.lockScreenItems)
    }

    @Test
    fun theScreenTurningOnFetchesTheArticlesAgainAfterAnError() {
        val contents = File(data, "v1/lockscreen/contents.json")
        val saved = contents.readText()
        contents.delete()
        val viewModel = hiltViewModel()
        awaitState(viewModel) { it.errorState == LockscreenError.OFFLINE }
        contents.writeText(saved)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_ON).setPackage(RuntimeEnvironment.getApplication().packageName))
        val state = awaitState(viewModel) { it.errorState == LockscreenError.NOTHING && it.lockScreenItems != null }
        assertEquals(4, state.lockScreenItems?.size)
    }

    @Test
    @Suppress("DEPRECATION")
    fun anotherAppsStatusBarNotificationShowsAsAnIconWithNotificationAccess() {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName(app, StatusBarNotificationService::class.java)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", service.flattenToString())
        val viewModel = hiltViewModel()
        val notification = Notification.Builder(app, "news").setSmallIcon(Icon.createWithResource(app, R.drawable.ic_info)).build()
        Robolectric.buildService(StatusBarNotificationService::class.java).create().get()
            .onNotificationPosted(StatusBarNotification("app.mail", "app.mail", 1, null, 0, 0, 0, notification, Process.myUserHandle(), 1))
        val state = awaitState(viewModel) { it.notifications.isNotEmpty() }
        assertEquals(1, state.notifications.size)
        assertTrue(state.isNotificationAccessGranted && state.hasUnreadNotifications)
    }

    /** An activity whose Hilt components come from the application's, as a Hilt activity's would. */
    class HostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        private val component by lazy {
            val retained = EntryPoints.get(application, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java)
                .retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(MutableCreationExtras())).build()
            EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java)
                .activityComponentBuilder().activity(this).build()
        }

        override fun generatedComponent(): Any = component
    }

    private fun hiltViewModel(): CarouselLockScreenViewModel {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val factory = HiltViewModelFactory.createInternal(activity, activity.defaultViewModelProviderFactory)
        return ViewModelProvider(activity, factory)[CarouselLockScreenViewModel::class.java]
    }

    private fun awaitState(
        viewModel: CarouselLockScreenViewModel,
        predicate: (CarouselLockScreenViewState) -> Boolean,
    ): CarouselLockScreenViewState {
        await { predicate(viewModel.stateHolder.state.value) }
        return viewModel.stateHolder.state.value
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
