/*
 * Builds a cancellable welcome onboarding dialog from a WelcomeDialogModel by filling the slots of
 * DialogFrameWithHeaderView: a header row, content with a checkbox, footer buttons and a
 * terms-and-privacy links section. The header shows a close button only once its configured delay
 * has passed, and a logo only when the model has a logo URL. The checkbox state is created once in
 * the public composable and the same object is handed to both the content and the footer, so both
 * see the same value.
 */
package com.lanvora.headlines.v2.features.onboarding.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.dialog.DialogFrameWithHeaderView
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.UrlImage
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.features.onboarding.model.models.CheckBoxModel
import com.lanvora.headlines.v2.features.onboarding.model.models.CloseButtonModel
import com.lanvora.headlines.v2.features.onboarding.model.models.RemindMeLaterButtonModel
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Test tags that withTag attaches to dialog elements, so UI tests can find them.
 */
const val REMIND_ME_LATER_BTN_TEST_TAG = "RemindMeLaterBtnTestTag"
const val DIALOG_LOGO_TEST_TAG = "DialogLogoTestTag"
const val DIALOG_CLOSE_BUTTON_TEST_TAG = "DialogCloseBtnTestTag"

/**
 * Content descriptions given to the dialog's images.
 */
const val WELCOME_DIALOG_CLOSE_ICON_DESC = "CloseDialog"
const val WELCOME_DIALOG_IMAGE_DESC = "DialogImage"
const val WELCOME_DIALOG_LOGO_IMG_DESC = "Logo"

/**
 * Sample dialog state; its close-button delay of 0 makes the close icon show as soon as the delay
 * effect first runs.
 */
private val previewMockedInitialState =
    WelcomeDialogModel(
        "",
        "",
        "",
        "Customize your Lock Screen",
        "Stay informed with your favorite stories.",
        "By continuing, you agree to our Terms of use and Privacy Policy",
        "Continue",
        mapOf(
            "Terms of use" to "https://docs.company.example/policies/terms_of_use.html",
            "Privacy Policy" to "https://docs.company.example/policies/privacy-policy.html"
        ),
        CloseButtonModel(
            imageUrl = "",
            delaySeconds = 0
        ),
        CheckBoxModel(
            buttonLabel = "Keep receiving breaking news",
            isChecked = true
        ),
        RemindMeLaterButtonModel(
            buttonLabel = "Remind me later"
        )
    )

@Composable
private fun DialogHeaderCloseButton(closeButton: CloseButtonModel?, onCancel: () -> Unit) {
    // A null model draws no close button and starts no delay effect.
    if (closeButton == null) return

    // The remembered flag keeps the button shown across recompositions once the delay has run.
    var isCloseButtonVisible by remember { mutableStateOf(false) }
    // The Unit key runs this effect once per entry into composition, so a later change to
    // delaySeconds does not restart the timer; with delaySeconds = 3 the icon stays hidden for
    // three seconds, then appears.
    LaunchedEffect(Unit) {
        delay(closeButton.delaySeconds.seconds)
        isCloseButtonVisible = true
    }

    // Until the delay ends, nothing takes the close icon's place, so the spacer and logo sit from
    // the start of the row.
    if (isCloseButtonVisible) {
        UrlImage(
            url = closeButton.imageUrl,
            contentDescription = WELCOME_DIALOG_CLOSE_ICON_DESC,
            placeholder = R.drawable.ic_dialog_close,
            modifier = Modifier.size(AppTheme.dimensions.dialogCloseIconSize)
                .clickable(onClick = onCancel)
                .withTag(DIALOG_CLOSE_BUTTON_TEST_TAG),
            crossfade = true
        )
    }
}

@Composable
private fun DialogHeader(viewState: WelcomeDialogModel, onCancel: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        //Close Button
        DialogHeaderCloseButton(viewState.closeButton, onCancel)
        // Logo
        Spacer(modifier = Modifier.weight(1f))
        // An empty logo URL skips the image entirely; the spacer before it pushes a shown logo to
        // the end of the row.
        if (viewState.imageUrl.isNotEmpty()) {
            UrlImage(
                url = viewState.imageUrl,
                contentDescription = WELCOME_DIALOG_LOGO_IMG_DESC,
                placeholder = R.drawable.ic_app_logo,
                modifier = Modifier
                    .size(AppTheme.dimensions.dialogLogoSize)
                    .withTag(DIALOG_LOGO_TEST_TAG),
                crossfade = true
            )
        }
    }
}

@Composable
fun OnboardingWelcomeDialogCancellableView(
    viewState: WelcomeDialogModel,
    onContinue: (Boolean) -> Unit,
    onCancel: () -> Unit,
    onRemindMeLater: () -> Unit,
    onLinkClicked: (String, String) -> Unit
) {
    // Either model may be null; the content and footer receive the nullable values as is.
    val checkBoxModel = viewState.checkBox
    val remindMeLaterModel = viewState.remindMeLater
    // A null checkbox model starts the box checked; with no remember key, a later viewState with a
    // different isChecked does not reset the user's choice.
    val isCheckBoxChecked = remember { mutableStateOf(checkBoxModel?.isChecked ?: true) }

    // The same isCheckBoxChecked state goes to DialogContentView and DialogFooter, so a toggle in
    // the content is visible to the footer that holds onContinue.
    DialogFrameWithHeaderView(
        topSection = { DialogHeader(viewState, onCancel) },
        title = viewState.title,
        content = {
            DialogContentView(
                welcomeDialogModel = viewState,
                isCheckBoxChecked = isCheckBoxChecked,
                checkBoxModel = checkBoxModel,
            )
        },
        buttons = {
            DialogFooter(
                onContinue = onContinue,
                welcomeDialogModel = viewState,
                remindMeLaterButton = remindMeLaterModel,
                onRemindMeLater = onRemindMeLater,
                isCheckBoxChecked = isCheckBoxChecked
            )
        },
        bottomSection = {
            LinkTermsAndPrivacyView(
                welcomeDialogModel = viewState,
                onLinkClicked = onLinkClicked
            )
        }
    )
}
