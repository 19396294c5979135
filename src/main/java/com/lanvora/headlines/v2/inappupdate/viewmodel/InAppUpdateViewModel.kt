/*
 * Asks Google Play once, when the Orbit container starts, whether an immediate update can be
 * installed, and turns the answer into a status plus a one-shot side effect. The block passed to
 * `container` is that start-up work: it suspends on Play's update-info task, then moves the state
 * from CHECKING to UPDATING or UP_TO_DATE. On UPDATING the screen receives StartUpdate and hands
 * its `info` to the companion's `startUpdate`, which runs Play's flow through the same manager.
 * `onUpdateCancelled` and `onUpdateFailed` set the final status.
 */
package com.lanvora.headlines.v2.inappupdate.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber
import kotlin.coroutines.resume

enum class InAppUpdateStatus { CHECKING, UPDATING, UP_TO_DATE, CANCELLED, FAILED }

data class InAppUpdateState(val status: InAppUpdateStatus = InAppUpdateStatus.CHECKING)

sealed interface InAppUpdateSideEffect {
    /** An update is to be installed: the screen starts Play's immediate update flow for [info]. */
    data class StartUpdate(val info: AppUpdateInfo) : InAppUpdateSideEffect
}

/**
 * The in-app update destination: asks Google Play whether an update is available and, when one
 * that may be installed at once is, has the screen start the immediate update flow.
 */
@HiltViewModel
class InAppUpdateViewModel @Inject constructor(
    val appUpdateManager: AppUpdateManager,
) : ViewModel(), ContainerHost<InAppUpdateState, InAppUpdateSideEffect> {

    override val container = container<InAppUpdateState, InAppUpdateSideEffect>(
        initialState = InAppUpdateState(),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    ) {
        // Turns Play's callback-based task into a suspension. A failed task resumes with null
        // instead of throwing, so a failed check ends as UP_TO_DATE after the error is logged.
        val info = suspendCancellableCoroutine { continuation ->
            appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
                if (!task.isSuccessful) Timber.tag(TAG).e(task.exception, "Update check failed")
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }
        // All three checks must pass: an update that Play reports as available but that only
        // allows the flexible type still leads to UP_TO_DATE.
        if (info != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // The state is UPDATING before the side effect is posted, so a screen reacting to
            // StartUpdate already sees the matching status.
            reduce { state.copy(status = InAppUpdateStatus.UPDATING) }
            postSideEffect(InAppUpdateSideEffect.StartUpdate(info))
        } else {
            reduce { state.copy(status = InAppUpdateStatus.UP_TO_DATE) }
        }
    }

    /**
     * Overwrites whatever status is current; no other code in this class sets CANCELLED or FAILED.
     */
    fun onUpdateCancelled() = intent { reduce { state.copy(status = InAppUpdateStatus.CANCELLED) } }

    fun onUpdateFailed() = intent { reduce { state.copy(status = InAppUpdateStatus.FAILED) } }

    companion object {
        const val TAG = "InAppUpdate"
        /**
         * The request code given to `startUpdateFlowForResult`; the update flow's activity result
         * comes back under this code.
         */
        const val REQUEST_CODE = 1001

        /** Starts Play's immediate update flow for [info] through [starter]. */
        fun startUpdate(viewModel: InAppUpdateViewModel, starter: IntentSenderForResultStarter, info: AppUpdateInfo) {
            viewModel.appUpdateManager.startUpdateFlowForResult(info, starter, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE)
        }
    }
}
