/*
 * Checks two things MainApp's start sets up: the default uncaught-exception handler it installs
 * over whatever handler was already there, and the manifest receiver that restarts the lock-screen
 * service after boot. The application subclass puts a recording handler in place before MainApp's
 * onCreate so that MainApp wraps it. The boot test polls Robolectric's record of started services
 * because the start may happen off the main thread.
 */
package com.lanvora.headlines.v2

import android.content.ComponentName
import android.content.Intent
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.exceptions.AppUncaughtExceptionHandler
import com.lanvora.headlines.v2.services.LockScreenService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * MainApp's crash filter, installed over the handler it finds, and the boot-completed receiver of
 * the manifest bringing the lock-screen service back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BootAndCrashStartTest.MainAppOverRecordingHandler::class)
class BootAndCrashStartTest {
    class MainAppOverRecordingHandler : MainApp() {
        override fun onCreate() {
            // Installed before super.onCreate so that MainApp sees it as the previous handler; it
            // only records what is passed on.
            Thread.setDefaultUncaughtExceptionHandler { _, throwable -> reachedPrevious += throwable }
            super.onCreate()
        }
    }

    companion object {
        /**
         * Static because Robolectric, not the test, creates the application, so the recording
         * handler cannot reach a test instance.
         */
        val reachedPrevious = mutableListOf<Throwable>()
    }

    private val app = RuntimeEnvironment.getApplication() as MainApp
    private val shadowApp = shadowOf(app as android.app.Application)

    @After
    fun restoreHandler() {
        // Clears the handler and the record after each test, since both are JVM-wide and would
        // leak into later tests.
        Thread.setDefaultUncaughtExceptionHandler(null)
        reachedPrevious.clear()
    }

    @Test
    fun startInstallsTheCrashFilterOverThePreviousHandler() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is AppUncaughtExceptionHandler)
        val suppressed = NullPointerException().apply {
            // A stack top that the crash filter is expected to swallow; only the plain
            // IllegalStateException should reach the recorded handler.
            stackTrace = arrayOf(StackTraceElement("com.ohmy.game1.g.a.a", "run", "a.java", 1))
        }
        val other = IllegalStateException("boom")
        handler.uncaughtException(Thread.currentThread(), suppressed)
        handler.uncaughtException(Thread.currentThread(), other)
        assertEquals(listOf<Throwable>(other), reachedPrevious)
    }

    @Test
    fun bootCompletedStartsTheLockScreenServiceOnlyWhenEnabled() {
        val settings = app.lockScreenServiceUtil.let { util ->
            util.javaClass.superclass.getDeclaredField("settingsPreferences").apply { isAccessible = true }.get(util)
                as CacheSettingsPreferencesDataSource
        }
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        assertTrue(shadowApp.hasReceiverForIntent(boot))

        fun deliverBootAndAwaitStart(): Intent? {
            shadowApp.clearStartedServices()
            app.sendBroadcast(boot)
            shadowOf(Looper.getMainLooper()).idle()
            val deadline = System.currentTimeMillis() + 2_000
            // Polls every 20 ms for up to 2 s, so a null result costs the full 2 s.
            var started: Intent? = shadowApp.nextStartedService
            while (started == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                started = shadowApp.nextStartedService
            }
            return started
        }

        // Let MainApp's own start settle first, so its service start is not counted.
        Thread.sleep(200)
        // With the lock screen disabled, as it is after start, the broadcast must start nothing.
        assertNull(deliverBootAndAwaitStart())

        runBlocking { settings.setLockScreenEnabled(true) }
        val started = deliverBootAndAwaitStart()
        assertEquals(ComponentName(app, LockScreenService::class.java), started?.component)
    }
}
