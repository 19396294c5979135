/*
 * Shows the welcome onboarding dialog. WelcomeOnboardingDialog reads the view model's state and,
 * once the disclosure is answered, passes the welcome model and its event callbacks to
 * OnboardingWelcomeDialogCancellableView. DialogContentView and DialogFooter share one
 * MutableState for the checkbox: the checkbox row writes it and Continue reads it. The terms line
 * and link text go through LinkedText with the configuration's link map.
 */
package com.lanvora.headlines.v2.features.onboarding.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.composables.ContinueButton
import com.lanvora.headlines.v2.core.ui.composables.DialogCheckboxRow
import com.lanvora.headlines.v2.core.ui.composables.LinkedText
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.features.onboarding.model.models.CheckBoxModel
import com.lanvora.headlines.v2.features.onboarding.model.models.RemindMeLaterButtonModel
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnWelcomeCancel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnWelcomeRemindMeLater

/** The welcome dialog while the view model has one open; Continue answers with the checkbox. */
@Composable
fun WelcomeOnboardingDialog(viewModel: DialogOnboardingViewModel = hiltViewModel()) {
    // Recomposes whenever the view model reduces a new state.
    val state by viewModel.container.stateFlow.collectAsState()
    // The welcome dialog stays hidden while the disclosure is still open. This is the same guard
    // answerWelcome applies in the view model, so the view never offers an answer the view model
    // would ignore.
    val model = state.welcomeDialog?.takeIf { state.prominentDisclosure == null } ?: return
    // Kept for openLink, which starts the browser from this context.
    val context = LocalContext.current
    // The Continue handler is remembered per view model, so recomposition keeps the same instance.
    // Cancel sends OnWelcomeCancel, which is stored as a declined answer. Remind me later ends
    // onboarding without storing an answer.
    OnboardingWelcomeDialogCancellableView(
        viewState = model,
        onContinue = remember(viewModel) { OnboardingEventHandler(viewModel, 1) },
        onCancel = { viewModel.onEvent(OnWelcomeCancel) },
        onRemindMeLater = { viewModel.onEvent(OnWelcomeRemindMeLater) },
        onLinkClicked = { _, url -> openLink(context, url) },
    )
}

/** The welcome text, its links underlined and opened on a tap. */
@Composable
fun WelcomeLinkText(text: String, links: Map<String, String>, onLinkClick: (String, String) -> Unit, style: TextStyle) {
    // Passes text, link map, callback and style straight to LinkedText.
    LinkedText(style = style, description = text, linkedText = links, onLinkClicked = onLinkClick)
}

/** The dialog's description and, when the dialog has one, its checkbox. */
@Composable
fun DialogContentView(
    welcomeDialogModel: WelcomeDialogModel,
    isCheckBoxChecked: MutableState<Boolean>,
    checkBoxModel: CheckBoxModel?,
) {
    // The column takes the dialog's full width, with the description above the optional checkbox.
    Column(Modifier.fillMaxWidth()) {
        // The description holds the configuration's descriptions joined by newlines.
        Text(welcomeDialogModel.description, style = AppTheme.typography.body, color = Color(0xFF333333))
        // The row is drawn only when the configuration defines a checkbox. It writes into
        // isCheckBoxChecked, which DialogFooter reads.
        if (checkBoxModel != null) DialogCheckboxRow(checkBoxModel.buttonLabel, isCheckBoxChecked, enabled = true)
    }
}

/** "Remind me later" when the dialog offers it, and Continue with the checkbox's value. */
@Composable
fun DialogFooter(
    onContinue: (Boolean) -> Unit,
    welcomeDialogModel: WelcomeDialogModel,
    remindMeLaterButton: RemindMeLaterButtonModel?,
    onRemindMeLater: () -> Unit,
    isCheckBoxChecked: MutableState<Boolean>,
) {
    // The view model sets remindMeLaterButton only when the configuration has one, so the button
    // is absent otherwise.
    if (remindMeLaterButton != null) {
        // Tapping it ends onboarding in the view model without storing an answer.
        TextButton(onClick = onRemindMeLater) { Text(remindMeLaterButton.buttonLabel) }
    }
    // The checkbox value is read at tap time: with the box ticked, Continue calls
    // onContinue(true).
    ContinueButton(onContinue = { onContinue(isCheckBoxChecked.value) }, btnText = welcomeDialogModel.buttonText)
}

/** The terms line under the buttons, with its links. */
@Composable
fun LinkTermsAndPrivacyView(welcomeDialogModel: WelcomeDialogModel, onLinkClicked: (String, String) -> Unit) {
    // The terms text with the welcome links, in the same caption colour as the disclosure and CCPA
    // terms.
    WelcomeLinkText(
        welcomeDialogModel.termsText,
        welcomeDialogModel.links,
        onLinkClicked,
        AppTheme.typography.caption.copy(color = Color(0xFF555555)),
    )
}
