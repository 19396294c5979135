/*
 * Holds the latest notification list in a StateFlow and reports whether this app has notification
 * listener access.
 */
package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.content.Context
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationManagerCompat

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class StatusBarNotificationsListenerImpl(
    private val context: Context,
) : StatusBarNotificationsListener {
    private val _notifications = MutableStateFlow<List<StatusBarNotification>>(emptyList())
    override val notifications: StateFlow<List<StatusBarNotification>> = _notifications.asStateFlow()

    /**
     * Read fresh each time from the system's enabled listener packages, so it reflects access
     * granted or revoked while running.
     */
    override val isListenerEnabled: Boolean
        get() = NotificationManagerCompat.getEnabledListenerPackages(context)
            .contains(context.packageName)

    override fun updateNotifications(updatedNotifications: List<StatusBarNotification>) {
        // The copy keeps the stored value fixed when the caller later mutates its own list.
        // StateFlow does not re-emit an update equal to the current list.
        this._notifications.value = updatedNotifications.toList()
    }
}
