/*
 * Decides when an in-app review prompt is due, and passes review requests, launches and dialogs to
 * the shared review library. shouldShowDialog checks the config, the click count and the stored
 * show or install time, and saveShownTime restarts that timer. launchReview and showReviewDialog
 * act only after requestInAppReview has stored a review object, and do nothing otherwise.
 */
package com.lanvora.headlines.v2.features.inappreview

import android.app.Activity
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.TimeUtil
import com.lanvora.headlines.v2.features.inappreview.model.repository.InAppReviewRepository
import com.lanvora.sharedlibs.inappreview.InAppReviewLibManager
import com.lanvora.sharedlibs.inappreview.model.InAppReviewCallbacks
import com.lanvora.sharedlibs.inappreview.model.InAppReviewDialogModel
import javax.inject.Inject

class InAppReviewLoveDialogManager @Inject constructor(
    private val inAppReviewRepository: InAppReviewRepository,
    private val appInfoUtil: AppInfoUtil,
    private val timeUtil: TimeUtil,
    private val inAppReviewLib: InAppReviewLibManager
) {
    fun getDialogUiModel() = inAppReviewRepository.getUiModel()

    suspend fun saveShownTime() {
        inAppReviewRepository.saveShownTime(timeUtil.currentTimeMillis())
    }

    fun requestInAppReview(
        onReviewRequested: () -> Unit,
        onReview: (InAppReviewObject) -> Unit
    ) {
        // The review data is kept for launchReview and showReviewDialog, which read it back.
        inAppReviewLib.requestReview(onReviewRequested) { reviewObject ->
            inAppReviewRepository.saveReviewData(reviewObject)
            // The data is saved before onReview runs, so the caller can launch the review from
            // inside its callback.
            onReview(reviewObject)
        }
    }

    /**
     * A missing config gives false, and the early returns inside let exit the whole function.
     */
    suspend fun shouldShowDialog(clickCount: Int): Boolean = inAppReviewRepository.getConfigModel()?.let {
        when {
            // With minClickCount 3, a clickCount of 2 returns false.
            it.isEnabled && clickCount >= it.minClickCount -> {}
            else -> return false
        }
        when {
            // A repeatInterval of 0 blocks every show, including the first.
            it.repeatInterval == 0 -> {
                return false
            }
            else -> {}
        }

        val now = timeUtil.currentTimeMillis()

        // Without a previous show time, the delay is counted from the install time
        return when(val lastShownTime = inAppReviewRepository.getLastShownTime()){
            // Both 0L and null mean never shown. Otherwise, with lastShownTime 1000 and a repeat
            // interval that converts to 5000, the dialog is due once now reaches 6000.
            0L, null -> now >= (appInfoUtil.getFirstInstallTime() + timeUtil.toMillis(it.initialDelay))
            else -> now >= (lastShownTime + timeUtil.toMillis(it.repeatInterval))
        }
    } ?: false

    fun launchReview (activity: Activity) {
        inAppReviewRepository.getReviewData()?.let {  reviewObject ->
            inAppReviewLib.launchReview(
                activity,
                reviewObject.reviewLaunchData,
                ReviewResultListener(activity)
            )
        }
    }

    fun showReviewDialog(
        activity: Activity,
        onCancel: () -> Unit,
        isPositive: Boolean
    ) {
        inAppReviewRepository.getReviewData()?.let { reviewObject ->
            inAppReviewLib.showDialog(activity, InAppReviewDialogModel (
                reviewObject,
                when {
                    // Both callbacks in the model are empty lambdas, and only onCancel reaches the
                    // caller.
                    isPositive -> getPositiveDialogTexts()
                    else -> getNegativeDialogTexts()
                },
                InAppReviewCallbacks({}, {})
            ), onCancel)
        }
    }
}
