/*
 * Shows the CCPA consent dialog from onboarding state. CCPADialog collects the view model's state
 * flow, takes its ccpa model and turns button and link clicks into CCPADialogEvent values sent
 * through onEvent. CCPADialogView gets only the model and two lambdas, and places the model's
 * fields into DialogFrame slots.
 */
package com.lanvora.headlines.v2.features.onboarding.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.dialog.DialogFrame
import com.lanvora.headlines.v2.features.onboarding.model.models.CCPADialogModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.CCPADialogEvent
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel

@Composable
fun CCPADialog(
    viewModel: DialogOnboardingViewModel = hiltViewModel()
) {
    // Nothing is shown until the view state carries a CCPA dialog model
    val state = viewModel.container.stateFlow.collectAsState().value.ccpa ?: return
    // Keyed on viewModel, the same lambda instance is kept across recompositions and rebuilt only
    // when the view model changes.
    val onContinue = remember(viewModel) {
        { viewModel.onEvent(CCPADialogEvent.OnContinueClicked)}
    }
    // Forwards the clicked link together with its title as one OnPrivacyLinkClicked event.
    val onLinkClicked = remember(viewModel) {
        { link: String, title: String ->
            viewModel.onEvent(CCPADialogEvent.OnPrivacyLinkClicked(link, title))
        }
    }
    CCPADialogView(
        model = state,
        onContinue = onContinue,
        onLinkClicked = onLinkClicked
    )
}

@Composable
fun CCPADialogView(
    model: CCPADialogModel,
    onContinue: () -> Unit,
    onLinkClicked: (link: String, title: String) -> Unit
) {
    // DialogFrame hands each content link item in as it, and ContentLink also receives the whole
    // model and the click callback.
    DialogFrame(
        header = {
            DialogHeader(
                illustration = model.illustration,
                title = model.title
            )
        },
        confirmButton = {
            ConfirmButton(
                text = model.buttonText,
                onClick = onContinue
            )
        },
        contentText = model.contentText,
        contentLink = {
            ContentLink(
                item = it,
                model = model,
                onLinkClicked = onLinkClicked,
            )
        }
    )
}
