/*
 * Compose pieces for the CCPA notice: a header with the illustration above the title, a confirm
 * button, and the notice's linked text. The header and button only arrange and style the values
 * they are given. The linked text reads its text and links from a CCPADialogModel and reports link
 * taps through a callback.
 */
package com.lanvora.headlines.v2.features.onboarding.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.composables.ContinueButton
import com.lanvora.headlines.v2.core.ui.composables.LinkedText
import com.lanvora.headlines.v2.core.ui.dialog.dialogTitleText
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.UrlImage
import com.lanvora.headlines.v2.features.onboarding.model.models.CCPADialogModel

/** The notice's illustration over its title. */
@Composable
fun DialogHeader(illustration: String, title: String) {
    // The column stacks the image directly above the title, with no spacer between them.
    Column {
        // Sized by the theme's dialogLogoSize, the same size the prominent disclosure uses for its
        // icon.
        UrlImage(Modifier.size(AppTheme.dimensions.dialogLogoSize), illustration, null, R.drawable.ic_app_logo, crossfade = true)
        // The title is start-aligned in the theme's h5 style.
        dialogTitleText(title, AppTheme.typography.h5, TextAlign.Start)
    }
}

/**
 * Passes the notice's button text and click handler straight to the shared ContinueButton.
 */
@Composable
fun ConfirmButton(text: String, onClick: () -> Unit) {
    // The same ContinueButton the disclosure's Accept and the welcome dialog's Continue use.
    ContinueButton(onContinue = onClick, btnText = text)
}

/** The notice's linked text; a tap hands the link's address and its text to [onLinkClicked]. */
@Composable
fun ContentLink(item: Modifier, model: CCPADialogModel, onLinkClicked: (link: String, title: String) -> Unit) {
    // LinkedText's callback is taken as (title, link) and passed on reversed, as (link, title), to
    // match onLinkClicked's parameter order; the text shown is model.text, which the view model
    // fills from the configuration's terms text.
    LinkedText(
        modifier = item,
        style = AppTheme.typography.caption.copy(color = Color(0xFF555555)),
        description = model.text,
        linkedText = model.links,
        onLinkClicked = { title, link -> onLinkClicked(link, title) },
    )
}
