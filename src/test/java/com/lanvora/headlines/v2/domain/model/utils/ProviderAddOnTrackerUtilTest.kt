/*
 * Builds ProviderAddOnTrackerUtil over a remote config whose Taboola tracking setting is a JSON
 * string given by each test. It then checks the click URL made for an item with a long-press
 * gesture, with and without the item allowing coordinates to be passed.
 */
package com.lanvora.headlines.v2.domain.model.utils

import com.lanvora.headlines.v2.core.utils.TimeUtil
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.data.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taboola click URLs carry the tap's parameters only when remote config and the item allow it. */
@RunWith(RobolectricTestRunner::class)
class ProviderAddOnTrackerUtilTest {

    /**
     * Subclasses Firebase's FirebaseRemoteConfig so that the taboola_tracking_config key returns
     * the test's JSON.
     */
    private fun util(taboolaConfig: String) = ProviderAddOnTrackerUtil<Item>(
        AppRemoteConfig(FirebaseRemoteConfig(object : com.google.firebase.remoteconfig.FirebaseRemoteConfig() {
            override fun getString(key: String) = if (key == "taboola_tracking_config") taboolaConfig else ""
        })),
        TimeUtil()
    )

    /**
     * A minimal tracked item with a fixed click URL and content id; each test supplies the
     * gesture.
     */
    class Item(override val gestureInfo: GestureInfo?) : ProviderAddOnTracker {
        override val clickUrl = "https://click.example/c?id=1"
        override var viewTime = 0L
        override fun getContentId() = "1"
    }

    private val gesture = GestureInfo(
        itemWidth = 300, itemHeight = 200, clickX = 10, clickY = 20, gestureType = GestureType.LONG_PRESS,
        touchTimeMs = 650, touchDimension = listOf(1.5f, 2f), deviceOrientation = listOf(0f, 90f),
        passCoordinatesToTaboola = true,
    )

    @Test
    fun clickUrlCarriesTapParameters() {
        val url = util("""{"enable_click_coordinates":true,"enable_orientation":true,"enable_vct":false}""")
            .buildClickUrl(Item(gesture), null, 2)

        // Parameters are appended in a fixed order, and lists are percent-encoded, so [1.5,2.0]
        // becomes %5B1.5%2C2.0%5D. LONG_PRESS is sent as LongPress, the position 2 passed in
        // appears as i=3, and orien is present because enable_orientation is true.
        assertEquals(
            "https://click.example/c?id=1&item_width=300&item_height=200&click_x=10&click_y=20" +
                "&proximity_active=false&touch_t=650&touch_d=%5B1.5%2C2.0%5D&gest=LongPress&i=3" +
                "&orien=%5B0.0%2C90.0%5D",
            url
        )
    }

    @Test
    fun clickUrlUnchangedWhenItemDoesNotPassCoordinates() {
        val url = util("""{"enable_click_coordinates":true,"enable_orientation":true,"enable_vct":false}""")
            .buildClickUrl(Item(gesture.copy(passCoordinatesToTaboola = false)), null, 2)

        // The item's own opt-out outweighs the enabled config and leaves the URL untouched.
        assertEquals("https://click.example/c?id=1", url)
    }
}
