/*
 * Feeds posts and removals to StatusBarNotificationService and reads what it publishes through a
 * StatusBarNotificationsListenerImpl. Its detector and listener fields are set by hand, with no
 * injection, before any call. The expected rules are one entry per app holding its newest post, no
 * ongoing notifications, and removal by a matching instance that need not be the same object.
 */
package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.app.Notification
import android.content.Context
import android.os.Process
import android.service.notification.StatusBarNotification
import com.lanvora.headlines.v2.data.utils.AlarmOrReminderDetector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusBarNotificationServiceTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Suppress("DEPRECATION")
    private fun sbn(pkg: String, postTime: Long, flags: Int = 0) = StatusBarNotification(
        pkg, pkg, 1, null, 0, 0, 0, Notification().apply { this.flags = flags }, Process.myUserHandle(), postTime,
    )

    @Test
    fun keepsTheNewestPostPerAppAndSkipsOngoingOnes() {
        val listener = StatusBarNotificationsListenerImpl(context)
        // A plain instance with its fields assigned directly, and no lifecycle run.
        val service = StatusBarNotificationService().apply {
            alarmOrReminderDetector = AlarmOrReminderDetector()
            this.listener = listener
        }
        val newest = sbn("a.mail", 3)

        service.onNotificationPosted(sbn("a.mail", 1))
        service.onNotificationPosted(newest)
        // An older post (time 2) arriving after the newer one (time 3) must not replace it.
        service.onNotificationPosted(sbn("a.mail", 2))
        // FLAG_ONGOING_EVENT keeps this post from being published at all.
        service.onNotificationPosted(sbn("b.music", 4, Notification.FLAG_ONGOING_EVENT))
        assertEquals(listOf(newest), listener.notifications.value)

        // Removing the kept post empties the list, so the older a.mail posts are not brought back.
        service.onNotificationRemoved(newest)
        assertEquals(emptyList<StatusBarNotification>(), listener.notifications.value)
    }

    @Test
    fun aDismissedNotificationGoesAlsoWhenTheSystemHandsOverAnotherInstanceOfIt() {
        val listener = StatusBarNotificationsListenerImpl(context)
        val service = StatusBarNotificationService().apply {
            alarmOrReminderDetector = AlarmOrReminderDetector()
            this.listener = listener
        }

        service.onNotificationPosted(sbn("a.mail", 1))
        // A new instance built from the same fields, not the posted object, still removes the
        // entry.
        service.onNotificationRemoved(sbn("a.mail", 1))
        assertEquals(emptyList<StatusBarNotification>(), listener.notifications.value)
    }
}
