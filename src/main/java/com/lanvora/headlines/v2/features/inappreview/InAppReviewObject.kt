/*
 * Carries the Play review data, logs how a launched review flow ended, and supplies the fixed
 * texts of the positive and negative follow-up dialogs.
 */
package com.lanvora.headlines.v2.features.inappreview

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.lanvora.sharedlibs.inappreview.model.InAppReviewDialogTexts
import timber.log.Timber

/** What the Play review flow handed over: the data its launch needs. */
data class InAppReviewObject(val reviewLaunchData: ReviewInfo)

/** Logs how the review flow launched from [activity] ended. */
class ReviewResultListener(private val activity: Activity) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // Only a debug log: the Play flow doesn't tell whether a review was left, so isSuccessful
        // means only that the flow completed.
        Timber.d("In-app review flow in %s finished, successful: %s", activity.localClassName, task.isSuccessful)
    }
}

internal fun getPositiveDialogTexts() = InAppReviewDialogTexts(
    title = "Glad you like it!",
    message = "Would you rate us on Google Play?",
    confirmText = "Rate",
    cancelText = "Not now",
)

/**
 * Asks for feedback rather than a store rating.
 */
internal fun getNegativeDialogTexts() = InAppReviewDialogTexts(
    title = "Sorry to hear that",
    message = "Would you tell us what we can do better?",
    confirmText = "Send feedback",
    cancelText = "Not now",
)
