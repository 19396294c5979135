package com.lanvora.headlines.v2.core.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether the app may post notifications; the user can change it in the system settings at any time. */
class NotificationPermissions @Inject constructor(@ApplicationContext private val context: Context) {

    /** The permission now and then once a second, for as long as it is collected. */
    fun permissionState(): Flow<Boolean> = flow {
        while (true) {
            emit(NotificationManagerCompat.from(context).areNotificationsEnabled())
            delay(CHECK_INTERVAL_MILLIS)
        }
    }

    private companion object {
        const val CHECK_INTERVAL_MILLIS = 1_000L
    }
}
