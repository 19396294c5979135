/*
 * Shows the in-app update screen from InAppUpdateViewModel's state and runs Google Play's update
 * flow when the view model posts StartUpdate. That effect is turned into a launch through a
 * Compose activity-result launcher. The result comes back to onUpdateResult, which tells the view
 * model about a cancel or a failure and finishes the activity. While checking or updating, the
 * screen shows a waiting text; any other status shows the up-to-date text and a close button.
 */
package com.lanvora.headlines.v2.inappupdate.view

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.lanvora.headlines.v2.R
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateSideEffect
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateStatus
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import timber.log.Timber

/**
 * The in-app update destination: while Google Play's immediate update runs the app waits; when the
 * user cancels it or it fails the activity finishes; with no update the screen says so.
 */
@Composable
fun InAppUpdateView(viewModel: InAppUpdateViewModel = hiltViewModel()) {
    val activity = LocalActivity.current
    val state by viewModel.collectAsState()
    // Registered before the side effects are collected, since the starter below launches through
    // it and its result lands in onUpdateResult.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        onUpdateResult(viewModel, activity, result)
    }
    viewModel.collectSideEffect { effect ->
        if (effect is InAppUpdateSideEffect.StartUpdate) {
            // Adapts Play's starter to the launcher: the request code and options are dropped, and
            // flagsValues and flagsMask go to setFlags in that order.
            val starter = IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                launcher.launch(IntentSenderRequest.Builder(intent).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build())
            }
            InAppUpdateViewModel.startUpdate(viewModel, starter, effect.info)
        }
    }
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.paddingLarge),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (state.status) {
                // CHECKING and UPDATING both show the waiting text; every other status counts as
                // nothing to update.
                InAppUpdateStatus.CHECKING, InAppUpdateStatus.UPDATING -> {
                    Text(stringResource(R.string.inappupdate_checking), style = AppTheme.typography.body)
                }
                else -> {
                    Text(stringResource(R.string.inappupdate_up_to_date), style = AppTheme.typography.h5)
                    // Without an activity the button does nothing.
                    Button(onClick = { activity?.finish() }) { Text(stringResource(R.string.inappupdate_close)) }
                }
            }
        }
    }
}

/** Play's update flow ended: cancelled or failed, the activity finishes. */
private fun onUpdateResult(viewModel: InAppUpdateViewModel, activity: Activity?, result: ActivityResult) {
    val tag = Timber.tag(InAppUpdateViewModel.TAG)
    when (result.resultCode) {
        // A successful update is only logged here.
        Activity.RESULT_OK -> tag.d("Successfully updated and restarted")
        Activity.RESULT_CANCELED -> {
            tag.d("User Cancelled the in-app update")
            viewModel.onUpdateCancelled()
            activity?.finish()
        }
        else -> {
            // Any other result code is logged as an error with the code and reported as a failure,
            // and it finishes the activity just like a cancel.
            tag.e(IllegalStateException("Error in in-app update: ${result.resultCode}"), "Something went wrong with in-app update")
            viewModel.onUpdateFailed()
            activity?.finish()
        }
    }
}
