/*
 * Sends settings analytics events for the minus-one screen through one injected AnalyticsStrategy.
 * The view event and both click events carry the same screen value. The two clicks share one event
 * name and differ only in their type and title parameters. The tracker keeps no state, so its
 * methods can be called in any order.
 */
package com.lanvora.headlines.v2.features.minusone.analytics

import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy

open class MinusOneEventsTracker(
    private val firebaseAnalyticsStrategy: AnalyticsStrategy,
) {

    fun trackSettingsViewed() {
        firebaseAnalyticsStrategy.track(
            AnalyticsEvent(
                MINUS_ONE_VIEW_EVENT_NAME,
                mapOf(
                    "screen" to MINUS_ONE_SCREEN
                )
            )
        )
    }

    /**
     * The caller's title is passed on unchanged, while the burger click always reports the fixed
     * settings title.
     */
    fun trackSettingsButtonClick(title: String) {
        firebaseAnalyticsStrategy.track(
            AnalyticsEvent(
                MINUS_ONE_CLICK_EVENT_NAME,
                mapOf(
                    "screen" to MINUS_ONE_SCREEN,
                    "type" to BUTTON_TYPE_BUTTON,
                    "title" to title
                )
            )
        )
    }

    fun trackBurgerButtonClick() {
        firebaseAnalyticsStrategy.track(
            AnalyticsEvent(
                MINUS_ONE_CLICK_EVENT_NAME,
                mapOf(
                    "screen" to MINUS_ONE_SCREEN,
                    "type" to BUTTON_TYPE_BURGER,
                    "title" to SETTINGS_BUTTON,
                )
            )
        )
    }

    companion object {
        const val MINUS_ONE_VIEW_EVENT_NAME = "c_settings_view"
        const val MINUS_ONE_SCREEN = "minus_one"

        const val MINUS_ONE_CLICK_EVENT_NAME = "c_settings_click"
        const val BUTTON_TYPE_BUTTON = "button"
        const val BUTTON_TYPE_BURGER = "burger"
        const val SETTINGS_BUTTON = "settings"
    }
}
