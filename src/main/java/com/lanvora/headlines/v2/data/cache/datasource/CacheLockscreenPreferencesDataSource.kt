package com.lanvora.headlines.v2.data.cache.datasource

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The lock screen's preferences: the user's location consent and the notification settings its configuration gave. */
@Singleton
class CacheLockscreenPreferencesDataSource @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var userLocationAccepted: Boolean
        get() = preferences.getBoolean(KEY_USER_LOCATION_ACCEPTED, false)
        set(value) = preferences.edit { putBoolean(KEY_USER_LOCATION_ACCEPTED, value) }

    var schedulableNotificationEnabled: Boolean
        get() = preferences.getBoolean(KEY_SCHEDULABLE_NOTIFICATION_ENABLED, false)
        set(value) = preferences.edit { putBoolean(KEY_SCHEDULABLE_NOTIFICATION_ENABLED, value) }

    var deviceHealthNotificationEnabled: Boolean
        get() = preferences.getBoolean(KEY_DEVICE_HEALTH_NOTIFICATION_ENABLED, false)
        set(value) = preferences.edit { putBoolean(KEY_DEVICE_HEALTH_NOTIFICATION_ENABLED, value) }

    var userLocationNotificationAlertParametersPrepared: Boolean
        get() = preferences.getBoolean(KEY_LOCATION_ALERT_PARAMETERS_PREPARED, false)
        set(value) = preferences.edit { putBoolean(KEY_LOCATION_ALERT_PARAMETERS_PREPARED, value) }

    private val _kebabRedDotSeen = MutableStateFlow(preferences.getBoolean(KEY_KEBAB_RED_DOT_SEEN, false))

    /** Whether the kebab menu was opened since its red dot showed; the dot shows until then. */
    val kebabRedDotSeen: StateFlow<Boolean> = _kebabRedDotSeen

    fun setKebabRedDotSeen(seen: Boolean) {
        preferences.edit { putBoolean(KEY_KEBAB_RED_DOT_SEEN, seen) }
        _kebabRedDotSeen.value = seen
    }

    /** The customization overlay's choices, by name; null while none was made. */
    var clockFormatAndPosition: String?
        get() = preferences.getString(KEY_CLOCK_FORMAT_AND_POSITION, null)
        set(value) = preferences.edit { putString(KEY_CLOCK_FORMAT_AND_POSITION, value) }

    var leftBottomShortcut: String?
        get() = preferences.getString(KEY_LEFT_BOTTOM_SHORTCUT, null)
        set(value) = preferences.edit { putString(KEY_LEFT_BOTTOM_SHORTCUT, value) }

    var rightBottomShortcut: String?
        get() = preferences.getString(KEY_RIGHT_BOTTOM_SHORTCUT, null)
        set(value) = preferences.edit { putString(KEY_RIGHT_BOTTOM_SHORTCUT, value) }

    /** The chosen widgets' ids, in the order they were chosen. */
    var selectedWidgetIds: List<Long>
        get() = preferences.getString(KEY_SELECTED_WIDGET_IDS, "").orEmpty().split(',').mapNotNull { it.toLongOrNull() }
        set(value) = preferences.edit { putString(KEY_SELECTED_WIDGET_IDS, value.joinToString(",")) }

    private companion object {
        const val PREFERENCES_NAME = "lockscreen_preferences"
        const val KEY_USER_LOCATION_ACCEPTED = "user_location_accepted"
        const val KEY_SCHEDULABLE_NOTIFICATION_ENABLED = "schedulable_notification_enabled"
        const val KEY_DEVICE_HEALTH_NOTIFICATION_ENABLED = "device_health_notification_enabled"
        const val KEY_KEBAB_RED_DOT_SEEN = "kebab_red_dot_seen"
        const val KEY_CLOCK_FORMAT_AND_POSITION = "clock_format_and_position"
        const val KEY_LEFT_BOTTOM_SHORTCUT = "left_bottom_shortcut"
        const val KEY_RIGHT_BOTTOM_SHORTCUT = "right_bottom_shortcut"
        const val KEY_SELECTED_WIDGET_IDS = "selected_widget_ids"
        const val KEY_LOCATION_ALERT_PARAMETERS_PREPARED = "user_location_notification_alert_parameters_prepared"
    }
}
