/*
 * Reports that the love dialog was shown, tagging the event with the dialog's id.
 */
package com.lanvora.headlines.v2.features.inappreview.analytics

import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import javax.inject.Inject

/** Reports the in-app review love dialog to the program's analytics. */
class InAppReviewLoveDialogTracker @Inject constructor(private val analyticsStrategy: AnalyticsStrategy) {
    fun trackDialogShown(dialogId: String) {
        // One event per call, so calling it twice for one display counts the display twice.
        analyticsStrategy.track(AnalyticsEvent(EVENT_DIALOG_SHOWN, mapOf(PARAM_DIALOG_ID to dialogId)))
    }

    private companion object {
        const val EVENT_DIALOG_SHOWN = "in_app_review_love_dialog_shown"
        const val PARAM_DIALOG_ID = "dialog_id"
    }
}
