/*
 * Checks that topics chosen on the grouped topics screen, in its bottom sheet and on the
 * customize-content screen are saved. Screens are opened through withActivityFromDeepLink, or by
 * composing GroupedTopicsView into a bare HiltViewModelActivity. They are then driven by clicking
 * semantics nodes and waiting on the main thread. A saved choice is checked by building a new view
 * model from Hilt and reading its loaded state. The last test also counts the lock screen requests
 * TestBackend received, to show that a return from customize content fetches again.
 */
package com.lanvora.headlines.v2.features.personalizeTopics

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.HiltViewModelActivity
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsType
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsView
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.OnScreenDisplayed
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsViewModel
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/**
 * The grouped topics and customize-content (ungrouped topics) destinations opened from their deep
 * links through MainActivity as Hilt builds it, on a fresh install against the backend stand-in;
 * drawn into target/grouped-topics-screen.png and target/customize-content-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupedTopicsDestinationTest {

    @Test
    fun aTopicChosenOnTheScreenIsSavedAndTheScreenGoesBack() {
        withActivityFromDeepLink("grouped_topics") { activity ->
            awaitOnMain({ "the topics" }) { activity.node("world") != null && activity.node("Save") != null }
            assertEquals(NavRoute.GroupedTopics.route, activity.navController?.currentDestination?.route)
            activity.drawTo(File("target/grouped-topics-screen.png"))

            activity.node("world")!!.click()
            // A node is enabled when its semantics have no Disabled entry, so getOrNull returning
            // null is the enabled case.
            awaitOnMain({ "the save button enabled" }) { activity.node("Save")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
            activity.node("Save")!!.click()
            // Any route other than GroupedTopics counts as having gone back.
            awaitOnMain({ "the way back" }) { activity.navController?.currentDestination?.route != NavRoute.GroupedTopics.route }
        }

        // A new view model reads the selection from storage. OnScreenDisplayed(false) starts its
        // load, and the wait ends once model is set or fails after 10 s.
        val shownAgain = hiltViewModel<GroupedTopicsViewModel>().apply { onEvent(OnScreenDisplayed(false)) }
        val state = runBlocking { withTimeout(10_000) { shownAgain.container.stateFlow.first { it.model != null } } }
        assertEquals(setOf("world"), state.selectedTopicIds)
    }

    @Test
    fun aTopicChosenInTheBottomSheetIsSavedAndReported() {
        // The view is composed directly into a bare HiltViewModelActivity, without MainActivity's
        // navigation.
        val activity = Robolectric.buildActivity(HiltViewModelActivity::class.java).setup().get()
        val reported = mutableListOf<Boolean>()
        // The callback records each isSuccess it is given and ignores its second argument.
        activity.setContent { GroupedTopicsView(groupedTopicsType = GroupedTopicsType.BOTTOM_SHEET) { isSuccess, _ -> reported += isSuccess } }
        // The sheet is a dialog window of its own.
        val sheetNode = { text: String -> ShadowDialog.getLatestDialog()?.window?.decorView?.node(text) }
        awaitOnMain({ "the sheet's topics" }) { sheetNode("travel") != null && sheetNode("Save") != null }
        ShadowDialog.getLatestDialog().window!!.decorView.drawTo(File("target/grouped-topics-sheet.png"))

        // Nothing is chosen yet, so Save is off until a topic is.
        assertEquals(Unit, sheetNode("Save")!!.config.getOrNull(SemanticsProperties.Disabled))
        sheetNode("travel")!!.click()
        awaitOnMain({ "the save button enabled" }) { sheetNode("Save")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        sheetNode("Save")!!.click()
        // Exactly one report, and a success: a second callback would lengthen the list and make
        // the wait time out.
        awaitOnMain({ "the save reported" }) { reported == listOf(true) }
        val shownAgain = hiltViewModel<GroupedTopicsViewModel>().apply { onEvent(OnScreenDisplayed(false)) }
        val state = runBlocking { withTimeout(10_000) { shownAgain.container.stateFlow.first { it.model != null } } }
        assertEquals(setOf("travel"), state.selectedTopicIds)
    }

    @Test
    fun topicsChosenOnTheCustomizeContentScreenAreSavedAndShownAgain() {
        withActivityFromDeepLink("customize_topics") { activity ->
            awaitOnMain({ "the topics as one list" }) { activity.node("health") != null && activity.node("Update") != null }
            assertEquals(NavRoute.CustomizeContent.route, activity.navController?.currentDestination?.route)
            activity.drawTo(File("target/customize-content-screen.png"))

            // The configuration's minimum is two topics: Update stays off with one.
            activity.node("health")!!.click()
            // Waits for the click to register as Selected before checking that one topic is still
            // too few.
            awaitOnMain({ "health chosen" }) { activity.node("health")?.config?.getOrNull(SemanticsProperties.Selected) == true }
            assertEquals(Unit, activity.node("Update")!!.config.getOrNull(SemanticsProperties.Disabled))
            activity.node("travel")!!.click()
            awaitOnMain({ "the update button enabled" }) { activity.node("Update")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
            activity.node("Update")!!.click()
            // Opened from its deep link, the screen was the task's only one: going back finishes the activity.
            awaitOnMain({ "the way back" }) { activity.isFinishing }
        }

        // UngroupedTopicsViewModel exposes its state through stateHolder, not a container. The
        // selected names come out in the list's own order.
        val shownAgain = hiltViewModel<UngroupedTopicsViewModel>()
        awaitOnMain({ "the topics loaded again" }) { shownAgain.stateHolder.state.value.topics.isNotEmpty() }
        assertEquals(listOf("health", "travel"), shownAgain.stateHolder.state.value.topics.filter { it.isSelected }.map { it.name })
    }

    @Test
    fun anUpdateFromTheLockScreenReturnsThereWhichFetchesItsContentAgain() {
        withActivityFromDeepLink("lockscreen") { activity ->
            val fetches = { backend.received.count { it.path.endsWith("v1/lockscreen/modular") } }
            awaitOnMain({ "the lock screen's fetch" }) { activity.navController?.currentDestination?.route == NavRoute.LockScreen.route && fetches() > 0 }
            // The baseline is taken after the lock screen's first fetch, so only a later fetch can
            // pass the final wait.
            val before = fetches()
            activity.navigator!!.navigateToCustomizeContentFromLockscreen()
            awaitOnMain({ "the topics" }) { activity.node("world") != null && activity.node("Update") != null }
            // Two topics meet the configuration's minimum, so Update can turn on.
            activity.node("world")!!.click()
            activity.node("politics")!!.click()
            awaitOnMain({ "the update button enabled" }) { activity.node("Update")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
            activity.node("Update")!!.click()
            awaitOnMain({ "the lock screen fetching again" }) { activity.navController?.currentDestination?.route == NavRoute.LockScreen.route && fetches() > before }
            // The lock screen's back-stack entry is expected to carry a source argument equal to
            // the CustomizeContent route.
            assertEquals(NavRoute.CustomizeContent.route, activity.navController!!.currentBackStackEntry!!.arguments!!.getString("source"))
        }
    }

    companion object {
        /**
         * One TestBackend serves every test in the class.
         */
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
