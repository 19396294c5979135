/*
 * Sends the landing screen's analytics events through the injected strategy. Each public method
 * builds one AnalyticsEvent from a fixed event name and a parameter map, then returns whatever
 * `track` returns. Every click method uses the same click event name with screen "landing" and
 * differs only in its "type" and "title" values. `trackSettingsView` is the only method that sends
 * the view event. The class keeps no state apart from the strategy, so its methods can be called
 * in any order.
 */
package com.lanvora.headlines.v2.features.landing.viewmodel

import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy

class AppLandingEventsTracker(
    private val firebaseAnalyticsStrategy: AnalyticsStrategy,
) {

    /**
     * This is the only event that also adds a "status" parameter, and it is always set to the
     * string "true".
     */
    @Suppress("SpreadOperator")
    fun trackEnableHeadlinesClick() =
        firebaseAnalyticsStrategy.track(
            AnalyticsEvent(
                EVENT_SETTINGS_CLICK,
                mapOf(
                    "screen" to SCREEN_NAME_LANDING,
                    "type" to LIST_CLICK_EVENT_TYPE,
                    "title" to ClickEventTitle.EnableHeadlines.title,
                    "status" to "true",
                )
            ),
        )

    /**
     * The "type" is "burger" only when `itemAction` is `ACTION_SETTINGS`; every other action gives
     * "button". `title` is passed through unchanged, so a null title becomes a null map value.
     */
    fun trackItemActionClick(
        itemAction: ItemAction,
        title: String?
    ) = firebaseAnalyticsStrategy.track(
        AnalyticsEvent(
            EVENT_SETTINGS_CLICK,
            mapOf(
                "screen" to SCREEN_NAME_LANDING,
                "type" to if (itemAction == ItemAction.ACTION_SETTINGS) CLICK_EVENT_BURGER_TYPE else CLICK_EVENT_BUTTON_TYPE,
                "title" to title
            )
        )
    )

    /**
     * This sends a list-item click whose title is "topics".
     */
    fun trackTopicsClick() =
        firebaseAnalyticsStrategy.track(
            AnalyticsEvent(
                EVENT_SETTINGS_CLICK,
                mapOf(
                    "screen" to SCREEN_NAME_LANDING,
                    "type" to LIST_CLICK_EVENT_TYPE,
                    "title" to ClickEventTitle.Topics.title
                )
            ),
        )

    fun trackLockscreenClick() = firebaseAnalyticsStrategy.track(
        AnalyticsEvent(
            EVENT_SETTINGS_CLICK,
            mapOf(
                "screen" to SCREEN_NAME_LANDING,
                "type" to LIST_CLICK_EVENT_TYPE,
                "title" to ClickEventTitle.Lockscreen.title
            )
        )
    )

    fun trackSettingsClick() = firebaseAnalyticsStrategy.track(
        AnalyticsEvent(
            EVENT_SETTINGS_CLICK,
            mapOf(
                "screen" to SCREEN_NAME_LANDING,
                "type" to LIST_CLICK_EVENT_TYPE,
                "title" to ClickEventTitle.Settings.title
            )
        )
    )

    /**
     * This sends only the screen name, with no type or title.
     */
    @Suppress("SpreadOperator")
    fun trackSettingsView() =
        firebaseAnalyticsStrategy.track(
            AnalyticsEvent(
                EVENT_SETTINGS_VIEW,
                mapOf(
                    "screen" to SCREEN_NAME_LANDING
                )
            ),
        )

    companion object {
        private const val EVENT_SETTINGS_CLICK = "c_settings_click"
        private const val LIST_CLICK_EVENT_TYPE = "item_list"
        private const val EVENT_SETTINGS_VIEW = "c_settings_view"
        private const val SCREEN_NAME_LANDING = "landing"
        private const val CLICK_EVENT_BURGER_TYPE = "burger"
        private const val CLICK_EVENT_BUTTON_TYPE = "button"

        // These are the fixed "title" values used by the list-item click events.
        // `trackItemActionClick` takes its title from the caller instead.
        enum class ClickEventTitle(val title: String) {
            Lockscreen("lockscreen"),
            Topics("topics"),
            Settings("settings"),
            EnableHeadlines("enable headlines"),
        }
    }
}
