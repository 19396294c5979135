/*
 * Tracks which posted notifications are alarms or reminders and exposes, as a StateFlow, whether
 * any is still showing. The caller forwards each post and each removal to the two handle methods.
 */
package com.lanvora.headlines.v2.data.utils

import android.app.Notification
import android.service.notification.StatusBarNotification
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Tells whether an alarm or reminder notification is showing, from the posts the listener sees. */
@Singleton
class AlarmOrReminderDetector @Inject constructor() {
    /**
     * This set holds the keys posted and not yet removed, so a repost with the same key counts
     * once.
     */
    private val activeKeys = mutableSetOf<String>()

    private val _isAlarmOrReminderActive = MutableStateFlow(false)
    val isAlarmOrReminderActive: StateFlow<Boolean> = _isAlarmOrReminderActive

    fun handlePostedNotification(notification: StatusBarNotification) {
        if (notification.notification.category in CATEGORIES) {
            activeKeys += notification.key
            _isAlarmOrReminderActive.value = true
        }
    }

    fun handleRemovedNotification(notification: StatusBarNotification) {
        // Removing an untracked key changes nothing. With two alarms posted, removing one leaves
        // the flag true until the second is removed.
        if (activeKeys.remove(notification.key)) {
            _isAlarmOrReminderActive.value = activeKeys.isNotEmpty()
        }
    }

    private companion object {
        val CATEGORIES = setOf(Notification.CATEGORY_ALARM, Notification.CATEGORY_REMINDER)
    }
}
