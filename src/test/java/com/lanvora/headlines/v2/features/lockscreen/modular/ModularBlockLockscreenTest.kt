package com.lanvora.headlines.v2.features.lockscreen.modular

import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.awaitState
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenNavigationEvent
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewModel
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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The block lock screen against the backend stand-in, whose configuration is set to name the block variant. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModularBlockLockscreenTest {

    @Test
    fun theBackendsBlocksAreLoadedAndATapShowsTheNextPage() {
        val viewModel = hiltViewModel<ModularBlockLockscreenViewModel>()
        val state = awaitState(viewModel) { it.blocks.size == 2 && !it.isLoading }
        assertEquals(listOf("Top stories", "Tech"), state.blocks.map { it.header.title })

        viewModel.onAction(ModularBlockLockscreenViewAction.ScreenTapped(state.blocks.size))
        val event = runBlocking { withTimeout(5_000) { viewModel.navigationEvents.first() } }
        assertEquals(ModularBlockLockscreenNavigationEvent.ShowNextPage, event)
    }

    @Test
    fun theNotificationPermissionIsObservedAndMenuItemsPostTheirSideEffects() {
        val viewModel = hiltViewModel<ModularBlockLockscreenViewModel>()
        awaitState(viewModel) { it.notificationsPermissionState }

        val settings = sideEffectsOf(viewModel, {
            viewModel.onAction(ModularBlockLockscreenViewAction.MenuItemClicked(ActionItem(ActionItemModel(ItemAction.ACTION_SETTINGS))))
        }) { it.any { effect -> effect is LockScreenSideEffects.OpenSettings } }
        assertTrue(LockScreenSideEffects.OpenLockscreenCustomization !in settings)

        val topics = sideEffectsOf(viewModel, {
            viewModel.onAction(ModularBlockLockscreenViewAction.MenuItemClicked(ActionItem(ActionItemModel(ItemAction.ACTION_TOPICS))))
        }) { LockScreenSideEffects.OpenCustomizeTopics in it }
        assertTrue(topics.none { it is LockScreenSideEffects.OpenSettings })

        sideEffectsOf(viewModel, {
            viewModel.onAction(ModularBlockLockscreenViewAction.MenuItemClicked(ActionItem(ActionItemModel(ItemAction.ACTION_CUSTOMIZATION))))
        }) { LockScreenSideEffects.OpenLockscreenCustomization in it }
    }

    @Test
    fun theLockScreenDestinationShowsTheBlocksAndASwipeUpUnlocksAndCloses() {
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the first block" }) { activity.node("Top stories") != null }
            activity.drawTo(File("target/modular-block-lock-screen.png"))
            activity.swipeUp()
            awaitOnMain({ "the lock screen closed" }) { activity.isFinishing }
        }
    }

    companion object {
        private lateinit var backend: TestBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = TestBackend()
            val configuration = File(backend.data, "v1/configuration/lockscreen.json")
            configuration.writeText(configuration.readText().replace("MODULAR_CARD_BOTTOM", "MODULAR_BLOCK_BOTTOM"))
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }
}
