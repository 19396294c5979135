/*
 * Builds the full-screen error state. The main ErrorStateView picks the offline or the generic
 * wording from the error type, then stacks an accent bar, a title, a text and a pill-shaped retry
 * button in a centred column. The overload with role-named colours fills in a default modifier and
 * a transparent button brush. isOfflineOrErrorState tells screens when to show this view at all.
 */
package com.lanvora.headlines.v2.core.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.resources.AppTheme

/** A full-screen error: what went wrong (no connection or another error) and a retry button. */
@Composable
fun ErrorStateView(
    type: ErrorType,
    onRetry: () -> Unit,
    modifier: Modifier,
    backgroundColor: Color,
    titleColor: Color,
    textColor: Color,
    accentColor: Color,
    buttonColors: ButtonColors,
    buttonBrush: Brush,
) {
    // Only NO_INTERNET_CONNECTION gets the offline strings; every other type, NOTHING included,
    // falls back to the generic title and text.
    val offline = type == ErrorType.NO_INTERNET_CONNECTION
    // spacedBy with CenterVertically puts 16dp between items and centres the whole group
    // vertically, while the 42dp side padding narrows the texts and the button.
    Column(
        modifier = modifier.fillMaxSize().background(backgroundColor).padding(horizontal = 42.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A short rounded bar, a fifth of the width and 4dp tall, drawn in the accent colour above
        // the title.
        Box(Modifier.padding(bottom = 8.dp).height(4.dp).fillMaxWidth(0.2f).background(accentColor, CircleShape))
        Text(
            stringResource(if (offline) R.string.error_no_internet_title else R.string.error_generic_title),
            color = titleColor,
            style = AppTheme.typography.h5,
            textAlign = TextAlign.Center,
        )
        Text(
            stringResource(if (offline) R.string.error_no_internet_text else R.string.error_generic_text),
            color = textColor,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        // The brush is painted behind the button in the same circle shape, so it shows only where
        // the container colour in buttonColors is see-through. Zero content padding keeps the
        // label centred in the 48dp height.
        Box(Modifier.fillMaxWidth().height(48.dp).background(buttonBrush, CircleShape)) {
            Button(
                onClick = onRetry,
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                colors = buttonColors,
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(stringResource(R.string.error_retry))
            }
        }
    }
}

/** True for an error or offline state, which a screen shows instead of its content. */
fun ErrorType?.isOfflineOrErrorState(): Boolean = this != null && this != ErrorType.NOTHING

/** The same error view as the callers that name its colours by text role call it. */
@Composable
fun ErrorStateView(
    errorType: ErrorType,
    onRetryClick: () -> Unit,
    containerColor: Color,
    titleTextColor: Color,
    bodyTextColor: Color,
    subTextColor: Color,
    buttonColors: ButtonColors,
) = ErrorStateView(errorType, onRetryClick, Modifier, containerColor, titleTextColor, bodyTextColor, subTextColor, buttonColors, SolidColor(Color.Transparent))
