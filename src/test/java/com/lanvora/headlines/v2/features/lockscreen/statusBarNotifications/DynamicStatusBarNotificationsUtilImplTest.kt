/*
 * Checks DynamicStatusBarNotificationsUtilImpl's mapping from posted notifications to lock screen
 * icons. It expects one icon per other app, with posts from the app itself, "android" and
 * "com.android.systemui" dropped. Beyond five apps, the fifth slot holds a "more" dot in place of
 * an app icon. Icons are compared by intrinsic width, which tells the dot from the ic_info app
 * icon.
 */
package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.app.Notification
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Process
import android.service.notification.StatusBarNotification
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.data.cache.DrawableResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DynamicStatusBarNotificationsUtilImplTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * A DrawableResolver on the same context loads the notification icons.
     */
    private val util = DynamicStatusBarNotificationsUtilImpl(context, DrawableResolver(context))

    @Suppress("DEPRECATION")
    private fun sbn(pkg: String, postTime: Long): StatusBarNotification {
        val notification = Notification.Builder(context, "news")
            .setSmallIcon(Icon.createWithResource(context, R.drawable.ic_info))
            .build()
        return StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification, Process.myUserHandle(), postTime)
    }

    @Test
    fun oneIconPerOtherAppAndADotBeyondFive() {
        // Five apps, "app.n1" to "app.n5", with post times 1 to 5.
        val others = (1..5).map { sbn("app.n$it", it.toLong()) }
        val ignored = listOf(sbn(context.packageName, 9), sbn("android", 9), sbn("com.android.systemui", 9))

        // The five apps given twice, plus three ignored senders, still give five icons: repeats
        // from the same app collapse and the ignored packages add nothing.
        assertEquals(5, util.getNotificationIcons(others + others + ignored).size)

        // A sixth app: four icons and the "more" dot.
        val icons = util.getNotificationIcons(others + sbn("app.n6", 6))
        assertEquals(5, icons.size)
        val dot = context.getDrawable(com.lanvora.headlines.v2.features.lockscreen.R.drawable.dynamic_notifications_dot)!!
        val appIcon = context.getDrawable(R.drawable.ic_info)!!
        // Widths tell the entries apart in order: four ic_info widths, then the dot's width last.
        assertEquals(
            listOf(appIcon.intrinsicWidth, appIcon.intrinsicWidth, appIcon.intrinsicWidth, appIcon.intrinsicWidth, dot.intrinsicWidth),
            icons.map { it!!.intrinsicWidth },
        )
    }
}
