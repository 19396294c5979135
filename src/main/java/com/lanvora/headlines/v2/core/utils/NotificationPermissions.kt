package com.lanvora.headlines.v2.core.utils

import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationsListener
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether the app has notification access (the lock screens' notification icons need it); the user can change it in the system settings at any time. */
class NotificationPermissions @Inject constructor(private val listener: StatusBarNotificationsListener) {

    /** The access now and then once a second, for as long as it is collected. */
    fun permissionState(): Flow<Boolean> = flow {
        while (true) {
            emit(listener.isListenerEnabled)
            delay(CHECK_INTERVAL_MILLIS)
        }
    }

    private companion object {
        const val CHECK_INTERVAL_MILLIS = 1_000L
    }
}
