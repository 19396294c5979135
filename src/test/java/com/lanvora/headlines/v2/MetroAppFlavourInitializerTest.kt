/*
 * Writes lock-screen configurations straight into the Room DAO that the flavour initializer's
 * repository observes, and tracks the effect as the number of network callbacks registered with
 * the shadow ConnectivityManager. Turning the carrier flag on must add exactly one callback, and
 * turning it off must remove it again.
 */
package com.lanvora.headlines.v2

import android.net.ConnectivityManager
import com.lanvora.headlines.v2.data.cache.room.dao.LockscreenConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.CarrierConfigEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.TMobileEventsConfigEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * MainApp's start runs the metroplay flavour initializer, which collects the carrier
 * configuration and starts/stops the T-Mobile events (their network observer) as its flag flips.
 */
@RunWith(RobolectricTestRunner::class)
class MetroAppFlavourInitializerTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    /**
     * Only the enabled flag varies between the two saved configurations; every other value stays
     * the same.
     */
    private fun configuration(enabled: Boolean) = LockscreenConfigurationEntity(
        layoutVariant = null,
        carrierConfig = CarrierConfigEntity(
            TMobileEventsConfigEntity(enabled, "http://127.0.0.1:9/pixel", 3600, 60, 3, "spid", "lanvora-id")
        )
    )

    /**
     * Reads a private field by reflection; used to reach the DAO through the initializer's
     * repository.
     */
    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun waitUntil(condition: () -> Boolean) {
        // Polls every 20 ms for up to 5 s and returns quietly on timeout, leaving the following
        // assertEquals to report the failure.
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun carrierConfigFlagStartsAndStopsTheTMobileEvents() {
        val initializer = app.appFlavourInitializer.get()
        assertTrue(initializer is MetroAppFlavourInitializer)
        // The cache the initializer's repository observes (the lock-screen configuration DAO).
        val dao = field(field(initializer, "lockscreenConfigurationRepository"), "lockscreenConfigurationDao")
            as LockscreenConfigurationDao
        // NetworkStateLogger's Wi-Fi callback is registered at start already.
        val before = connectivity.networkCallbacks.size

        runBlocking { dao.saveLockscreenConfiguration(configuration(enabled = true)) }
        // The initializer reacts asynchronously, so the count is awaited before its exact value is
        // checked.
        waitUntil { connectivity.networkCallbacks.size > before }
        assertEquals(before + 1, connectivity.networkCallbacks.size)

        runBlocking { dao.saveLockscreenConfiguration(configuration(enabled = false)) }
        // Getting back to the starting count means the events' network callback was unregistered.
        waitUntil { connectivity.networkCallbacks.size == before }
        assertEquals(before, connectivity.networkCallbacks.size)
    }
}
