package com.lanvora.headlines.v2.data.network

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * Asks a partner app's content provider to open the lock screen with the given intent flags:
 * a `true` "result" answers Success, any other answer Fail, an exception (e.g. no such provider on
 * the device) Error. The first commit names the handlers and their call only; the providers'
 * authorities are not in it, so each handler's authority is the setting
 * `headlines.launcher.<provider>.authority` (a system property), by default `<package>.<provider>`.
 */
abstract class ContentQueryRequestHandler(
    private val context: Context,
    private val providerName: String,
) {
    suspend fun launchLockscreen(flags: Int): ContentQueryRequestStatus = try {
        val result = context.contentResolver.call(
            Uri.parse("content://${authority(context, providerName)}"),
            METHOD_LAUNCH_LOCKSCREEN,
            context.packageName,
            Bundle().apply { putInt(EXTRA_FLAGS, flags) }
        )
        if (result?.getBoolean(EXTRA_RESULT) == true) ContentQueryRequestStatus.Success("$providerName launched the lock screen")
        else ContentQueryRequestStatus.Fail("$providerName did not launch the lock screen")
    } catch (e: Exception) {
        ContentQueryRequestStatus.Error(e, "$providerName request failed")
    }

    companion object {
        const val METHOD_LAUNCH_LOCKSCREEN = "launchLockscreen"
        const val EXTRA_FLAGS = "flags"
        const val EXTRA_RESULT = "result"

        fun authority(context: Context, providerName: String): String =
            System.getProperty("headlines.launcher.$providerName.authority") ?: "${context.packageName}.$providerName"

        /** Whether the data source's provider is on the device. */
        fun isAvailable(context: Context, providerName: String): Boolean =
            context.packageManager.resolveContentProvider(authority(context, providerName), 0) != null
    }
}
