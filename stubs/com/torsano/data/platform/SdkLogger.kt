// Stand-in (stories SDK, not served): the SDK's logger (android.util.Log, one tag each) and the
// two-argument logError the SDK's files import.
package com.torsano.data.platform

import android.util.Log

class SdkLogger : com.torsano.data.storage.StorageStore {
    fun log(message: String, tag: String) {
        Log.d(tag, message)
    }

    /** [logTag] names the kind of request that failed, in front of the message. */
    fun logError(message: String, tag: String, logTag: String) {
        Log.e(tag, "[$logTag] $message")
    }
}

fun SdkLogger.logError(message: String, tag: String) {
    logError(message, tag, tag)
}
