/*
 * Checks AssistedLauncher's fallback from MS to ADAPT. Only an ADAPT content provider is
 * registered, under the app's package plus ".adapt", and it records each call's method and "flags"
 * extra. The launcher is built from real request handlers and an unconfined coroutine scope, then
 * asked for an explicit launch. The test expects exactly one recorded call to the ADAPT provider.
 */
package com.lanvora.headlines.v2.base.launcher

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.lanvora.headlines.v2.base.analytics.LockscreenLaunchEventTracker
import com.lanvora.headlines.v2.data.network.adapt.AdaptRequestHandler
import com.lanvora.headlines.v2.data.network.adapt.MSRequestHandler
import com.lanvora.headlines.v2.data.network.ignite.IgniteRequestHandler
import com.lanvora.headlines.v2.data.network.mvs.MVSRequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * MS first, ADAPT as its one fallback: with no MS data source on the device the request fails
 * and the ADAPT data source is asked to launch the lock screen with the same flags.
 */
@RunWith(RobolectricTestRunner::class)
class AssistedLauncherTest {

    /**
     * Answers every call with result=true and logs "method:flags", so the test can see both what
     * was asked and how often.
     */
    class AdaptProvider : ContentProvider() {
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            calls += "$method:${extras?.getInt("flags")}"
            return Bundle().apply { putBoolean("result", true) }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        /**
         * Kept in the companion because Robolectric creates the provider instance; the test reads
         * the log through the class.
         */
        companion object { val calls = mutableListOf<String>() }
    }

    @Test
    fun failedPrimaryFallsBackOnce() {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(AdaptProvider::class.java, "${context.packageName}.adapt")
        // Dispatchers.Unconfined runs the launcher's coroutine inline, so the call is recorded
        // before launch returns.
        val launcher = AssistedLauncher(
            AdaptRequestHandler(context), MVSRequestHandler(context), MSRequestHandler(context),
            CoroutineScope(Dispatchers.Unconfined), IgniteRequestHandler(context), LockscreenLaunchEventTracker(),
        )

        launcher.launch(QueryProvider.MS, QueryProvider.ADAPT, flags = 0x10000000, isExplicitLaunch = true)

        // One entry shows the fallback was tried once, with the flags passed through unchanged.
        assertEquals(listOf("launchLockscreen:${0x10000000}"), AdaptProvider.calls)
    }
}
