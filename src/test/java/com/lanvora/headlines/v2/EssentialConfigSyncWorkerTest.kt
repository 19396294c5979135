package com.lanvora.headlines.v2

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.lanvora.headlines.v2.workers.EssentialConfigSyncWorker
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The essential-config sync worker that MainApp's start enqueues, with MainApp's graph, against
 * the backend stand-in on loopback (the address is set before MainApp is created).
 */
@RunWith(RobolectricTestRunner::class)
class EssentialConfigSyncWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp

    private fun runWorker() = runBlocking {
        TestListenableWorkerBuilder<EssentialConfigSyncWorker>(app).build().doWork()
    }

    @Test
    fun syncStoresTheEssentialConfigurationAndMarksItLoaded() {
        assertFalse(runBlocking { app.configurationStateRepository.isEssentialConfigLoaded() })
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertTrue(runBlocking { app.configurationStateRepository.isEssentialConfigLoaded() })
    }

    companion object {
        // Before MainApp exists (Robolectric creates it per test), so its HeadlinesApi takes this address.
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
