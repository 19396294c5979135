/*
 * Turns status bar notifications into lock screen icons. It keeps the newest notification per
 * package and drops this app's own, system UI and "android" packages. Icons are ordered newest
 * first, reusing drawables remembered from the previous call, and an overflow dot caps the list.
 */
package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.content.Context
import android.graphics.drawable.Drawable
import android.service.notification.StatusBarNotification

import com.lanvora.headlines.v2.data.cache.DrawableResolver
import com.lanvora.headlines.v2.features.lockscreen.R

class DynamicStatusBarNotificationsUtilImpl(
    private val context: Context,
    private val drawableResolver: DrawableResolver,
) : DynamicStatusBarNotificationsUtil {
    private val moreNotificationsIcon: Drawable? by lazy {
        drawableResolver.getDrawable(R.drawable.dynamic_notifications_dot)
    }
    /**
     * Package-to-drawable pairs from the last call. Every call overwrites it with only the
     * packages that resolved a non-null icon, so a package that drops out loses its cached
     * drawable.
     */
    private var notificationsDrawablesCache: List<Pair<String, Drawable?>> = emptyList()

    override fun getNotificationIcons(notifications: List<StatusBarNotification>): List<Drawable?> {
        return notifications
            .toList()
            .groupBy { it.packageName }
            .mapNotNull { db ->
                db.value.maxByOrNull { sbn ->
                    sbn.postTime
                }
            }
            .filter { it.packageName != context.packageName }
            .filter { sbn ->
                !sbn.packageName.startsWith(ANDROID_UI_NOTIFICATION, true) &&
                    !sbn.packageName.equals(ANDROID_NOTIFICATION, true)
            }
            .sortedByDescending { it.postTime }
            .map { sbn ->
                val cachedDrawable =
                    notificationsDrawablesCache.firstOrNull { it.first == sbn.packageName }?.second
                // A cached drawable for the package is used instead of loading the current
                // notification's small icon, so loading happens only for packages not resolved
                // last time. If both are null, the next filter drops the entry.
                val drawable = cachedDrawable
                    ?: sbn.notification?.smallIcon?.loadDrawable(context)
                sbn.packageName to drawable
            }
            .filter { it.second != null }
            .also { notificationsDrawablesCache = it }
            .map { (_, drawable) -> drawable }
            .let { icons ->
                if (icons.size in 0..MAX_NOTIFICATION_ICONS_TO_DISPLAY) {
                    // The range includes 5, so five icons pass unchanged, while 7 icons become the
                    // four newest plus the dot. If the dot drawable is null, only four are
                    // returned.
                    icons
                } else {
                    // up to 5 notifications show icons
                    // above 5 notifications show 4 icons plus a dot indicator
                    mutableListOf(icons.take(4)[0], icons.take(4)[1], icons.take(4)[2], icons.take(4)[3]).let {
                        moreNotificationsIcon?.let { drawable ->
                            it.add(drawable)
                        }
                        it
                    }
                }
            }
    }

    companion object {
        private const val ANDROID_UI_NOTIFICATION = "com.android.systemui" // all ui related SBNs
        private const val ANDROID_NOTIFICATION = "android"
        private const val MAX_NOTIFICATION_ICONS_TO_DISPLAY = 5
    }
}
