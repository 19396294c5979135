package com.lanvora.headlines.v2.core.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.resources.AppTheme

/** True for an error or offline state, which a screen shows instead of its content. */
fun ErrorType?.isOfflineOrErrorState(): Boolean = this != null && this != ErrorType.NOTHING

/** What went wrong, in words for [errorType], with a button to try again. */
@Composable
fun ErrorStateView(
    errorType: ErrorType,
    onRetryClick: () -> Unit,
    containerColor: Color,
    titleTextColor: Color,
    bodyTextColor: Color,
    subTextColor: Color,
    buttonColors: ButtonColors,
) {
    val offline = errorType == ErrorType.NO_INTERNET_CONNECTION
    Column(
        modifier = Modifier.fillMaxWidth().background(containerColor).padding(AppTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(if (offline) R.string.error_offline_title else R.string.error_generic_title), color = titleTextColor, style = AppTheme.typography.h5, textAlign = TextAlign.Center)
        Text(stringResource(if (offline) R.string.error_offline_body else R.string.error_generic_body), color = bodyTextColor, style = AppTheme.typography.body, textAlign = TextAlign.Center)
        Text(stringResource(R.string.error_sub_text), color = subTextColor, style = AppTheme.typography.caption, textAlign = TextAlign.Center)
        Button(onClick = onRetryClick, colors = buttonColors) { Text(stringResource(R.string.error_retry)) }
    }
}
