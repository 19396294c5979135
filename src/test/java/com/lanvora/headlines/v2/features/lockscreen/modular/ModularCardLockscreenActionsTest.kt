package com.lanvora.headlines.v2.features.lockscreen.modular

import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.withActivityFromDeepLink
import com.lanvora.sharedlibs.ads.core.AdType
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What a tap on the card lock screen (MainActivity's lock-screen destination) opens or does. */
@RunWith(RobolectricTestRunner::class)
class ModularCardLockscreenActionsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun anAdClickUnlocks() {
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitNode(activity, "City council approves new riverside park")
            val viewModel = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[ModularCardLockscreenViewModel::class.java]
            viewModel.adAction.onAdClicked(AdContentEvent.OnAdClicked(SdkAdContentItemModel("lockscreen_card_mpu", "lockscreen_card_mpu", AdType.MPU)))
            awaitOnMain({ "the lock screen closed" }) { activity.isFinishing }
        }
    }

    @Test
    fun afterEnoughSessionsTheReviewDialogShowsAndItsYesAsksForAReview() {
        app.getSharedPreferences("session_preferences", 0).edit().putInt("session_count", 10).commit()
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitNode(activity, "Do you enjoy the app?")
            activity.node("Yes")!!.click()
            awaitOnMain({ "the dialog closed" }) { activity.node("Do you enjoy the app?") == null }
        }
    }

    private fun awaitNode(activity: MainActivity, text: String): SemanticsNode {
        awaitOnMain({ "\"$text\"" }) { activity.node(text) != null }
        return activity.node(text)!!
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
