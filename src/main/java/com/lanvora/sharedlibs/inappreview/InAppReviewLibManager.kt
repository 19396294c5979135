/*
 * requestReview asks Play's ReviewManager for a ReviewInfo and passes it, wrapped in
 * InAppReviewObject, to onReview. showDialog shows an AlertDialog whose confirm button hands that
 * ReviewInfo to launchReview. A dialog therefore needs a model built from a successful request
 * first. Both results arrive asynchronously on Task listeners.
 */
package com.lanvora.sharedlibs.inappreview

import android.app.Activity
import android.app.AlertDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.lanvora.headlines.v2.features.inappreview.InAppReviewObject
import com.lanvora.sharedlibs.inappreview.model.InAppReviewDialogModel
import javax.inject.Inject
import timber.log.Timber

/** Google Play's in-app review: asks for the review data, launches the flow, shows the dialog. */
interface InAppReviewLibManager {
    fun requestReview(onReviewRequested: () -> Unit, onReview: (InAppReviewObject) -> Unit)

    fun launchReview(activity: Activity, reviewLaunchData: ReviewInfo, listener: OnCompleteListener<Void>)

    fun showDialog(activity: Activity, model: InAppReviewDialogModel, onCancel: () -> Unit)
}

class InAppReviewLibManagerImpl @Inject constructor(
    private val reviewManager: ReviewManager,
) : InAppReviewLibManager {

    override fun requestReview(onReviewRequested: () -> Unit, onReview: (InAppReviewObject) -> Unit) {
        // Called before the request starts rather than on its result, so it runs even when the
        // request later fails.
        onReviewRequested()
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onReview(InAppReviewObject(task.result))
            } else {
                // A failed request is only logged; onReview is not called, so the caller gets no
                // review object.
                Timber.e(task.exception, "In-app review request failed")
            }
        }
    }

    override fun launchReview(activity: Activity, reviewLaunchData: ReviewInfo, listener: OnCompleteListener<Void>) {
        // The caller's listener is attached to the Play task and runs when the flow's task
        // completes.
        reviewManager.launchReviewFlow(activity, reviewLaunchData).addOnCompleteListener(listener)
    }

    /** Confirming launches the review flow; cancelling or dismissing calls [onCancel]. */
    override fun showDialog(activity: Activity, model: InAppReviewDialogModel, onCancel: () -> Unit) {
        // The dismiss listener fires on every close, so onCancel also runs after either button,
        // including confirm.
        AlertDialog.Builder(activity)
            .setTitle(model.texts.title)
            .setMessage(model.texts.message)
            .setPositiveButton(model.texts.confirmText) { _, _ ->
                model.callbacks.onConfirm()
                // The confirm callback runs before the flow is launched; the completion listener
                // only logs.
                launchReview(activity, model.reviewObject.reviewLaunchData) { Timber.d("In-app review flow finished") }
            }
            .setNegativeButton(model.texts.cancelText) { _, _ -> model.callbacks.onCancel() }
            .setOnDismissListener { onCancel() }
            .show()
    }
}
