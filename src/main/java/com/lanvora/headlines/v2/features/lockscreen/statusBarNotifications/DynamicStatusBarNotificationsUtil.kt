package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.graphics.drawable.Drawable
import android.service.notification.StatusBarNotification

/**
 * Turns the status-bar notifications into the app icons the lock screen shows.
 */
interface DynamicStatusBarNotificationsUtil {
    fun getNotificationIcons(notifications: List<StatusBarNotification>): List<Drawable?>
}
