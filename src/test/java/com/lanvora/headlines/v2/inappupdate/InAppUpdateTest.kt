/*
 * Checks the in-app update destination against Play Core's FakeAppUpdateManager, which the cast
 * shows is the manager the app's view model receives here. It also uses one handwritten manager
 * whose check fails. With no update set, the screen ends on its up-to-date text. A failed update
 * check also ends in UP_TO_DATE. An immediate update marked as available makes the screen start
 * Play's immediate flow, which is observed through the fake's isImmediateFlowVisible flag.
 */
package com.lanvora.headlines.v2.inappupdate

import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.awaitState
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateStatus
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateViewModel
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
import java.lang.reflect.Proxy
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
    fun withoutAnUpdateTheScreenSaysTheAppIsUpToDate() = withActivityFromDeepLink("inapp_update") { activity ->
        assertEquals(NavRoute.InAppUpdate.route, activity.route)
        awaitOnMain({ "the up-to-date text" }) { activity.node("Your app is up to date") != null }
        activity.drawTo(File("target/inappupdate-screen.png"))
    }

    @Test
    fun aFailedUpdateCheckEndsUpToDate() {
        // A dynamic proxy implements AppUpdateManager: getAppUpdateInfo returns a task that has
        // already failed, and every other method returns null.
        val failing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppUpdateManager::class.java)) { _, method, _ ->
            if (method.name == "getAppUpdateInfo") Tasks.forException<AppUpdateInfo>(IllegalStateException("Play is unreachable")) else null
        } as AppUpdateManager
        // Built directly rather than through Hilt, so the failing manager is the one used. The
        // test waits until the status leaves CHECKING.
        assertEquals(InAppUpdateStatus.UP_TO_DATE, awaitState(InAppUpdateViewModel(failing)) { it.status != InAppUpdateStatus.CHECKING }.status)
    }

    @Test
    fun anAvailableUpdateStartsPlaysImmediateUpdateFlow() {
        // Int.MAX_VALUE as the available version code is above any version code that can be
        // installed.
        updateService.setUpdateAvailable(Int.MAX_VALUE, AppUpdateType.IMMEDIATE)
        withActivityFromDeepLink("inapp_update") {
            awaitOnMain({ "the immediate update flow" }) { updateService.isImmediateFlowVisible }
        }
    }
}
