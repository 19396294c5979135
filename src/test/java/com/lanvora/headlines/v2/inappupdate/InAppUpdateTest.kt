package com.lanvora.headlines.v2.inappupdate

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.lanvora.headlines.v2.awaitScreen
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawScreen
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateViewModel
import com.lanvora.headlines.v2.openDeepLink
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The in-app update destination opened from its deep link, over the Play library's fake update service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InAppUpdateTest {
    /** The app's update service (a singleton), as the destination's view model gets it. */
    private val updateService = hiltViewModel<InAppUpdateViewModel>().appUpdateManager as FakeAppUpdateManager

    @Test
    fun withoutAnUpdateTheScreenSaysTheAppIsUpToDate() {
        val activity = openDeepLink("inapp_update")
        assertEquals(NavRoute.InAppUpdate.route, activity.route)
        awaitScreen(activity) { "Your app is up to date" in texts(activity) }
        drawScreen(activity, "inappupdate-screen")
    }

    @Test
    fun anAvailableUpdateStartsPlaysImmediateUpdateFlow() {
        updateService.setUpdateAvailable(Int.MAX_VALUE, AppUpdateType.IMMEDIATE)
        val activity = openDeepLink("inapp_update")
        awaitScreen(activity) { updateService.isImmediateFlowVisible }
    }
}
