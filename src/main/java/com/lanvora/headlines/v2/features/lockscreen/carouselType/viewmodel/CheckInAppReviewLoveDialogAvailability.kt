/*
 * Decides whether to show the in-app review "love" dialog and, when it should, prepares its data,
 * tracks the showing, sets the flag in view state and saves the shown time.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.Syntax
import timber.log.Timber

internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.checkInAppReviewLoveDialogAvailability(
    viewModel: CarouselLockScreenViewModel,
) {
    // The manager is asked with one above the view model's session count, e.g. 4 when sessionCount
    // is 3.
    val shouldShow =
        viewModel.inAppReviewLoveDialogManager.shouldShowDialog(
            viewModel.sessionCount + 1,
        )
    if (shouldShow) {
        // The review data, which the feedback dialog after a "no" needs, is asked for with the question.
        viewModel.inAppReviewLoveDialogManager.requestInAppReview({ Timber.d("In-app review requested with its question") }) { Timber.d("In-app review data loaded") }
        // A dialog model already in state is kept, so only the first showing fetches one.
        if (state.inAppReviewLoveDialog == null) {
            val uiModel =
                viewModel.inAppReviewLoveDialogManager
                    .getDialogUiModel()
            reduce { state.copy(inAppReviewLoveDialog = uiModel) }
        }
        // Falls back to an empty id when no dialog model is in state.
        viewModel.inAppReviewTracker.trackDialogShown(
            state.inAppReviewLoveDialog?.id ?: "",
        )
        reduce { state.copy(showInAppReviewDialog = true) }
        // The shown time is saved only after the show flag is in state.
        viewModel.inAppReviewLoveDialogManager.saveShownTime()
    }
}
