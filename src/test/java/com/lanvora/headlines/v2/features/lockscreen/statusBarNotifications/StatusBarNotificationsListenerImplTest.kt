/*
 * Checks StatusBarNotificationsListenerImpl on its own. It publishes a copy of the list handed to
 * updateNotifications, so later changes to the caller's list do not reach it. Its enabled flag is
 * read from the secure setting that lists granted notification listeners.
 */
package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.app.Notification
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarNotificationsListenerImplTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Suppress("DEPRECATION")
    private fun sbn(pkg: String) = StatusBarNotification(
        pkg, pkg, 1, null, 0, 0, 0, Notification(), Process.myUserHandle(), 0L,
    )

    @Test
    fun publishesACopyOfTheServiceList() {
        val listener: StatusBarNotificationsListener = StatusBarNotificationsListenerImpl(context)
        // The caller's mutable list, changed after the update call.
        val serviceList = mutableListOf(sbn("a.b"))

        listener.updateNotifications(serviceList)
        // Adding after publishing must not change the published value, so the listener keeps its
        // own copy.
        serviceList.add(sbn("c.d"))

        assertEquals(listOf("a.b"), listener.notifications.value.map { it.packageName })
    }

    @Test
    fun listenerIsEnabledOnceNotificationAccessIsGranted() {
        val listener = StatusBarNotificationsListenerImpl(context)
        // False while the secure setting holds no entry.
        assertFalse(listener.isListenerEnabled)

        // The entry is a component name built from the app's package and the class name of
        // StatusBarNotificationsListener.
        Settings.Secure.putString(
            context.contentResolver,
            "enabled_notification_listeners",
            "${context.packageName}/${StatusBarNotificationsListener::class.java.name}",
        )

        // The flag is read on each access, so it changes without building a new listener.
        assertTrue(listener.isListenerEnabled)
    }
}
