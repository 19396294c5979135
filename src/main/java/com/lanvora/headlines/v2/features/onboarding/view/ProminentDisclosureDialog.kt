/*
 * Shows the prominent disclosure dialog. ProminentDisclosureDialog reads the view model's state
 * and passes the open disclosure to the stateless ProminentDisclosureView. The view turns Decline
 * and Accept into an OnProminentDisclosureResponse sent to the view model. openLink starts a
 * browser for a tapped address; the welcome dialog and OnboardingScreen's OpenLink side effects
 * use it too.
 */
package com.lanvora.headlines.v2.features.onboarding.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.composables.ContinueButton
import com.lanvora.headlines.v2.core.ui.composables.LinkedText
import com.lanvora.headlines.v2.core.ui.dialog.DialogFrameWithHeaderView
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.UrlImage
import com.lanvora.headlines.v2.features.onboarding.model.models.ProminentDisclosureDialogModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnProminentDisclosureResponse
import timber.log.Timber

/** The prominent disclosure while the view model has it open; each button answers it. */
@Composable
fun ProminentDisclosureDialog(viewModel: DialogOnboardingViewModel = hiltViewModel()) {
    // Collecting the state flow recomposes the dialog each time the view model reduces a new
    // state.
    val state by viewModel.container.stateFlow.collectAsState()
    // Returns without drawing anything when no disclosure is open. After an answer the view model
    // clears prominentDisclosure, so the dialog goes away on the next state.
    val model = state.prominentDisclosure ?: return
    // Kept for openLink, which needs a Context to start the browser activity.
    val context = LocalContext.current
    // Accept sends accepted = true and Decline sends false; a link tap ignores its first argument
    // and opens the second as the address.
    ProminentDisclosureView(
        model = model,
        onResponse = { accepted -> viewModel.onEvent(OnProminentDisclosureResponse(accepted)) },
        onLinkClicked = { _, url -> openLink(context, url) },
    )
}

/** The disclosure: its icon, title, what the app does with the terms' links, then Decline and Accept. */
@Composable
fun ProminentDisclosureView(
    model: ProminentDisclosureDialogModel,
    onResponse: (Boolean) -> Unit,
    onLinkClicked: (String, String) -> Unit,
) {
    // The icon fills the frame's top section, description and terms the content, and Decline and
    // Accept the buttons; the bottom section is empty.
    DialogFrameWithHeaderView(
        topSection = {
            UrlImage(Modifier.size(AppTheme.dimensions.dialogLogoSize), model.iconUrl, null, R.drawable.ic_app_logo, crossfade = true)
        },
        title = model.title,
        content = {
            Column {
                // The view model joins the configuration's descriptions with "\n", so each entry
                // starts on its own line here.
                Text(model.description, style = AppTheme.typography.body, color = Color(0xFF333333))
                // A small themed gap separates the description from the terms text.
                Spacer(Modifier.height(AppTheme.dimensions.small))
                // onLinkClicked is passed to LinkedText unchanged, so LinkedText's argument order
                // reaches the caller as it is, unlike the CCPA ContentLink, which swaps the two.
                LinkedText(
                    style = AppTheme.typography.caption.copy(color = Color(0xFF555555)),
                    description = model.termsText,
                    linkedText = model.links,
                    onLinkClicked = onLinkClicked,
                )
            }
        },
        buttons = {
            TextButton(onClick = { onResponse(false) }) { Text(model.declineText) }
            ContinueButton(onContinue = { onResponse(true) }, btnText = model.acceptText)
        },
        bottomSection = {},
    )
}

/** Opens a dialog's link in the browser; a device without one only logs it. */
internal fun openLink(context: Context, url: String) {
    // If no activity can handle the ACTION_VIEW intent, startActivity throws
    // ActivityNotFoundException; the catch below logs it, so a missing browser does not crash the
    // dialog.
    try {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, such
        // as an application context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // The address goes into the log line so the failed link can be identified.
        Timber.e(e, "No browser for %s", url)
    }
}
