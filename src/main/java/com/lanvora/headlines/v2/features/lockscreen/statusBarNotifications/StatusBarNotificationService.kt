/*
 * Keeps at most one notification per package, the newest posted, leaving out ongoing ones and
 * those with secret visibility. On connect the list is rebuilt from the active notifications, and
 * later posts and removals adjust it in place. After each change the whole list goes to the
 * injected listener, and every post and removal also reaches the alarm or reminder detector before
 * any filtering.
 */
package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import com.lanvora.headlines.v2.data.utils.AlarmOrReminderDetector

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Singleton

@AndroidEntryPoint(NotificationListenerService::class)
@Singleton
class StatusBarNotificationService @Inject constructor() : Hilt_StatusBarNotificationService() {
    /**
     * The same mutable instance is passed to updateNotifications each time, so a receiver that
     * keeps it without copying sees later changes.
     */
    private val notifications = mutableListOf<StatusBarNotification>()

    @Inject
    lateinit var alarmOrReminderDetector: AlarmOrReminderDetector

    @Inject
    lateinit var listener: StatusBarNotificationsListener

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Clearing first makes a reconnect start only from the currently active notifications,
        // with nothing left over from an earlier connection.
        notifications.clear()
        activeNotifications.forEach { sbn ->
            if (!sbn.isOngoing && sbn.notification.visibility != Notification.VISIBILITY_SECRET) {
                keepNewestOfPackage(sbn)
            }
        }
        listener.updateNotifications(notifications)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        sbn.let { statusBarNotification ->
            alarmOrReminderDetector.handlePostedNotification(statusBarNotification)
            if (!statusBarNotification.isOngoing && statusBarNotification.notification.visibility != Notification.VISIBILITY_SECRET) {
                keepNewestOfPackage(statusBarNotification)
                listener.updateNotifications(notifications)
            }
        }
    }

    /** Tracks [sbn] in place of its package's entry; an older post for an already tracked package is ignored, so the newer entry is kept. */
    private fun keepNewestOfPackage(sbn: StatusBarNotification) {
        val existing = notifications.firstOrNull { it.packageName == sbn.packageName }
        if (existing == null || sbn.postTime > existing.postTime) {
            existing?.let { notifications.remove(it) }
            notifications.add(sbn)
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        sbn.let { statusBarNotification ->
            alarmOrReminderDetector.handleRemovedNotification(statusBarNotification)
            // After this removal the package has no entry until it posts again or the service
            // reconnects, even if other notifications from it are still active.
            notifications.removeAll {
                // Removal matches on the notification key, so a package's entry is only
                // dropped when that same notification goes.
                it.key == statusBarNotification.key
            }
            listener.updateNotifications(notifications)
        }
    }
}
