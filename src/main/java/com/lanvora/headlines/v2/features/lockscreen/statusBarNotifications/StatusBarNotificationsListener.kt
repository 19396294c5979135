/*
 * Contract between the service that pushes the filtered notification list and readers that observe
 * it as a StateFlow.
 */
package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.service.notification.StatusBarNotification

import kotlinx.coroutines.flow.StateFlow

interface StatusBarNotificationsListener {
    val notifications: StateFlow<List<StatusBarNotification>>
    val isListenerEnabled: Boolean
    fun updateNotifications(updatedNotifications: List<StatusBarNotification>)
}
