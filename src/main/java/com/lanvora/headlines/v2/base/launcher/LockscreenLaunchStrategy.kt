/*
 * Describes how the lockscreen is opened: by posting a notification, by starting a ready-made
 * Intent, or through an assisted provider with an optional fallback provider and optional intent
 * flags.
 */
package com.lanvora.headlines.v2.base.launcher

import android.content.Intent

sealed class LockscreenLaunchStrategy {
    object PermissionFree : LockscreenLaunchStrategy()
    data class DirectIntent(val intent: Intent) : LockscreenLaunchStrategy()
    data class Assisted(
        val provider: QueryProvider,
        val fallback: QueryProvider? = null,
        val flags: Int? = null,
    ) : LockscreenLaunchStrategy()
}
