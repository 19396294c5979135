package com.lanvora.headlines.v2

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.lanvora.headlines.v2.receivers.LocaleChangedReceiver
import com.lanvora.headlines.v2.receivers.LockScreenStartReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start work of MainApp, as Hilt injects it. WorkManager is work-testing's test instance
 * (set up before MainApp's onCreate), so enqueued work stays enqueued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainAppStartTest.MainAppWithTestWorkManager::class)
class MainAppStartTest {
    class MainAppWithTestWorkManager : MainApp() {
        override fun onCreate() {
            WorkManagerTestInitHelper.initializeTestWorkManager(
                this, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
            )
            super.onCreate()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as MainApp

    // The maintenance workers are scheduled on applicationScope; the last one is the monitor.
    private fun awaitStartWork() {
        val deadline = System.currentTimeMillis() + 5_000
        while (uniqueWork("ForegroundHealthMonitorWorker").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }

    private fun uniqueWork(name: String): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    @Test
    fun startSchedulesTheMaintenanceWorkersAsWorkersUtilAsks() {
        awaitStartWork()
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("DailyWorker").single().state)
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("WifiDurationLogWorker").single().state)
        // Essential configuration is not loaded yet, so its sync waits for a network.
        assertEquals(1, uniqueWork("SyncEssentialConfigWorker").size)
        // The defaults give the foreground monitor a positive interval.
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("ForegroundHealthMonitorWorker").single().state)
        // Onboarding is not complete, so no periodic content fetch.
        assertTrue(uniqueWork("ContentFetchWorkerPeriodic").isEmpty())
    }

    @Test
    fun startRegistersTheLocaleAndLockScreenReceivers() {
        val registered = shadowOf(app as android.app.Application).registeredReceivers
        assertTrue(registered.any { it.broadcastReceiver is LocaleChangedReceiver && it.intentFilter.hasAction(Intent.ACTION_LOCALE_CHANGED) })
        assertTrue(registered.any { it.broadcastReceiver is LockScreenStartReceiver && it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) })
    }

    @Test
    fun startInitialisesTheScreenIntentFunnel() {
        assertTrue(app.intentFunnel.initialized)
    }
}
