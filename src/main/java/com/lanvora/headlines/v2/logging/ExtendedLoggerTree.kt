package com.lanvora.headlines.v2.logging

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The app's Timber tree for logcat: every message with its tag.
 */
@Singleton
class ExtendedLoggerTree @Inject constructor() : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Headlines", message)
    }
}
