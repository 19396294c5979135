/*
 * Builds CustomLandingViewModel through Hilt on a fresh install, with TestBackend serving its
 * configuration, and follows the lock-screen enable button. Pressing it must turn the lock screen
 * on, start LockScreenService and emit MoveToLockscreen as a side effect.
 */
package com.lanvora.headlines.v2.features.landing

import android.content.ComponentName
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewEvent
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToLockscreen
import com.lanvora.headlines.v2.features.landing.viewmodel.customLanding.CustomLandingViewModel
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.services.LockScreenService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The landing view model as Hilt builds it, on a fresh install, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomLandingViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp

    @Test
    fun enableTurnsTheLockScreenOnStartsTheServiceAndMovesToIt() {
        val viewModel = hiltViewModel<CustomLandingViewModel>()
        val state = viewModel.container.stateFlow
        // A subscriber starts the container, as the screen's does.
        runBlocking { state.first() }
        // Waits until both the landing content and the player are in the state; the first lambda
        // describes what is awaited, including the current state.
        awaitOnMain({ "landing content and player in ${state.value}" }) { state.value.appLanding != null && state.value.exoPlayer != null }
        assertFalse(state.value.shouldShowSplash)
        val enable = state.value.appLanding!!.buttons.first()
        assertEquals(ItemAction.ACTION_LOCKSCREEN, enable.itemAction)
        assertEquals("Explore", enable.toString())
        assertFalse(viewModel.lockscreenVariantProvider.isLockscreenEnabled().value)
        // Forgets services started during setup, so nextStartedService below can only be one
        // started by the enable action.
        shadowOf(app).clearStartedServices()

        viewModel.onEvent(LandingViewEvent.CustomActions(enable))

        // The side effect arrives asynchronously, and the timeout turns a missing one into a
        // failure.
        assertEquals(MoveToLockscreen, runBlocking { withTimeout(10_000) { viewModel.container.sideEffectFlow.first() } })
        assertTrue(viewModel.lockscreenVariantProvider.isLockscreenEnabled().value)
        assertEquals(ComponentName(app, LockScreenService::class.java), shadowOf(app).nextStartedService.component)
        // Releases the player the view model created, so it does not outlive the test.
        state.value.exoPlayer!!.release()
    }

    companion object {
        /**
         * A class rule: a single backend serves every test in the class, started before them and
         * closed after them.
         */
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
