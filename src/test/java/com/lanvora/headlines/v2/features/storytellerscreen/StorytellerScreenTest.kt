package com.lanvora.headlines.v2.features.storytellerscreen

import com.lanvora.headlines.v2.awaitScreen
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawScreen
import com.lanvora.headlines.v2.openDeepLink
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Storyteller destination opened through MainActivity's navigator. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StorytellerScreenTest {
    @Test
    fun withoutTheStoriesSdkTheScreenShowsItsErrorView() {
        val activity = openDeepLink("privacy_settings")
        activity.navigator!!.navigateToStoryteller("collection-1", "video-1", showSystemNavBar = true, stId = 7, closeOnScreenOff = false)
        awaitScreen(activity) { activity.route == NavRoute.StorytellerScreen.route && "Something went wrong" in texts(activity) }
        assertEquals("collection-1", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("st_collection_id"))
        drawScreen(activity, "storyteller-screen")
    }
}
