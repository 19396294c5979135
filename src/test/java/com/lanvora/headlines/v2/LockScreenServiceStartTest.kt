/*
 * Calls LockScreenServiceUtil's start directly and reads Robolectric's record of started services,
 * before and after the lock-screen setting is turned on.
 */
package com.lanvora.headlines.v2

import android.content.ComponentName
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.services.LockScreenService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The lock-screen service start that MainApp's start asks of its LockScreenServiceUtil.
 */
@RunWith(RobolectricTestRunner::class)
class LockScreenServiceStartTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp
    private val shadowApp = shadowOf(app as android.app.Application)

    /**
     * The settings source is a private field of the util's superclass, read by reflection so that
     * the test writes the same setting the util reads.
     */
    private val settings = app.lockScreenServiceUtil.let { util ->
        util.javaClass.superclass.getDeclaredField("settingsPreferences").apply { isAccessible = true }.get(util)
            as CacheSettingsPreferencesDataSource
    }

    @Test
    fun serviceStartsInTheForegroundOnlyWhenTheLockScreenIsEnabled() = runBlocking {
        // Drops the service starts made by MainApp's own start, so only this test's calls are
        // seen.
        shadowApp.clearStartedServices()
        app.lockScreenServiceUtil.startLockScreenService()
        assertNull(shadowApp.nextStartedService)

        settings.setLockScreenEnabled(true)
        app.lockScreenServiceUtil.startLockScreenService()
        // Read right after the call with no wait, so the start must be requested before
        // startLockScreenService returns.
        val started = shadowApp.nextStartedService
        assertEquals(ComponentName(app, LockScreenService::class.java), started.component)
        // SDK 35 is Android 14+, so the foreground path is taken.
        assertTrue(started.getBooleanExtra(LockScreenService.EXTRA_FOREGROUND, false))
    }
}
