/*
 * Draws the privacy settings of PrivacySettingsViewModel. Four parts of the state drive it: the
 * section content, a pending web page, an error message for the snackbar, and which dialog is
 * open. A pending page is opened once and then reported back, so the view model can clear it. A
 * snackbar message is reported back as shown after a fixed delay. The dialog buttons send their
 * answers through PrivacySettingsCallbacks objects. Closing a dialog any other way sends
 * OnDialogDismissed.
 */
package com.lanvora.headlines.v2.features.settings.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.settings.R
import com.lanvora.headlines.v2.features.settings.model.models.DialogConfig
import com.lanvora.headlines.v2.features.settings.view.components.SettingsStyle
import com.lanvora.headlines.v2.features.settings.viewmodel.AppSettingsNavigation
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsSideEffect
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.OnDialogDismissed
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsDialogNavigation
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewModel
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The snackbar stays for 3,000 ms, that is three seconds, before the view model is told it was
 * shown.
 */
private const val SNACKBAR_DURATION_MS = 3_000L

/**
 * The privacy settings destination. Its consent dialog answers for the opt-out of the sale of
 * personal data that [userCentrics], the consent service, covers.
 */
@Composable
fun PrivacySettingsScreen(navigator: AppSettingsNavigation, userCentrics: UserCentrics) {
    // The navigator serves twice: for side effects and for opening pages in the web view.
    PrivacySettingsScreen(hiltViewModel(), navigator::onSettingsSideEffect, navigator::navigateToWebView)
}

/**
 * The privacy settings screen of [viewModel]: its sections, the consent and delete-my-data
 * dialogs, and the snackbar; [onSideEffect] carries out its navigation, [onNavigate] opens a page
 * in the web view.
 */
@Composable
fun PrivacySettingsScreen(
    viewModel: PrivacySettingsViewModel,
    onSideEffect: (SettingsSideEffect) -> Unit,
    onNavigate: (WebViewData) -> Unit,
    style: SettingsStyle = SettingsStyle(),
) {
    // The delegated state makes the screen recompose on each new state.
    val state by viewModel.collectAsState()
    viewModel.collectSideEffect(sideEffect = onSideEffect)
    // Keyed on the view model, so the callback object is built once per view model and not again
    // on each recomposition.
    val onAction = remember(viewModel) { PrivacySettingsCallbacks(viewModel, 2) }
    // Keyed on the pending page, so the effect restarts only when the page changes; a null page
    // does nothing.
    LaunchedEffect(state.webViewData) {
        state.webViewData?.let {
            onNavigate(it)
            // Reporting the page as opened lets the view model clear it, because a page left
            // pending would be opened again each time this effect re-enters composition.
            viewModel.onWebViewOpened()
        }
    }
    Surface(modifier = Modifier.fillMaxSize(), color = style.backgroundColor) {
        Box {
            // Every click from the content goes through the same remembered callback object.
            PrivacySettingsContent(state, style) { onAction(it) }
            // The snackbar exists only while the state holds a message, and it is drawn over the
            // content inside the Box.
            state.errorBannerState?.let { message ->
                LaunchedEffect(message) {
                    // Keyed on the message, so a new message restarts the three-second wait; if
                    // the snackbar leaves composition earlier, the coroutine is cancelled and
                    // onSnackBarShown is not called.
                    delay(SNACKBAR_DURATION_MS)
                    viewModel.onSnackBarShown()
                }
                // Aligned to the bottom centre of the Box, with medium padding from the edges.
                Snackbar(modifier = Modifier.align(Alignment.BottomCenter).padding(AppTheme.dimensions.paddingMedium)) { Text(message) }
            }
        }
    }
    // The trailing Unit fixes the lambda's type to () -> Unit, whatever sendAction returns, so it
    // fits the dialog's dismiss parameters.
    val onDismiss = { viewModel.sendAction(OnDialogDismissed); Unit }
    // The dialog is drawn after the Surface and is chosen by dialogNavigation alone; at most one
    // dialog is shown.
    when (state.dialogNavigation) {
        // The opt-out button answers optedOut = true and the stay-in button answers false, while a
        // back press or a tap outside only sends OnDialogDismissed and gives no answer.
        PrivacySettingsDialogNavigation.MoveToCCPADialog -> {
            // A separate callback object is remembered for the consent answers, again once per
            // view model.
            val onResponse = remember(viewModel) { PrivacySettingsCallbacks(viewModel, 3) }
            PrivacyDialog(
                DialogConfig(
                    stringResource(R.string.settings_ccpa),
                    stringResource(R.string.settings_ccpa_dialog_message),
                    stringResource(R.string.settings_ccpa_dialog_opt_out),
                    stringResource(R.string.settings_ccpa_dialog_stay_in),
                ),
                onDismiss = onDismiss,
                onAction = { onResponse(UserCentrics.ConsentResponse(optedOut = true)) },
                onDismissButton = { onResponse(UserCentrics.ConsentResponse(optedOut = false)) },
            )
        }
        PrivacySettingsDialogNavigation.MoveToDeleteDataDialog -> {
            // The delete callback receives the confirm text that PrivacyDialog passes on confirm.
            val onDelete = remember(viewModel) { PrivacySettingsCallbacks(viewModel, 1) }
            // No dismiss-button action is given, so Cancel falls back to onDismiss, just like a
            // back press.
            PrivacyDialog(
                DialogConfig(
                    stringResource(R.string.settings_delete_my_data),
                    stringResource(R.string.settings_delete_my_data_dialog_message),
                    stringResource(R.string.settings_delete_my_data_dialog_confirm),
                    stringResource(R.string.settings_dialog_cancel),
                ),
                onDismiss = onDismiss,
                onAction = { onDelete(it) },
            )
        }
        // No dialog is shown in this state.
        PrivacySettingsDialogNavigation.Nothing -> Unit
    }
}

/**
 * A dialog of [config]: confirming sends the confirm text to [onAction]; the dismiss button calls
 * [onDismissButton], which is [onDismiss] unless another action is given.
 */
@Composable
fun PrivacyDialog(config: DialogConfig, onDismiss: () -> Unit, onAction: (Any?) -> Unit, onDismissButton: () -> Unit = onDismiss) {
    // onDismissRequest fires on a back press or a tap outside the dialog, and the confirm button
    // hands config.confirmText to onAction.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(config.title) },
        text = { Text(config.message) },
        confirmButton = { TextButton(onClick = { onAction(config.confirmText) }) { Text(config.confirmText) } },
        dismissButton = { TextButton(onClick = onDismissButton) { Text(config.dismissText) } },
    )
}
