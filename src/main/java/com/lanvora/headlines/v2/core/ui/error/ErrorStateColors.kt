/*
 * Bundles an error view's colours into one value. The overload below unpacks it into the
 * role-named ErrorStateView, which passes subTextColor on as the accent bar above the title.
 */
package com.lanvora.headlines.v2.core.ui.error

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour roles of an [ErrorStateView], given as one value. */
data class ErrorStateColors(
    val containerColor: Color,
    val titleTextColor: Color,
    val bodyTextColor: Color,
    val subTextColor: Color,
    val buttonColors: ButtonColors,
)

@Composable
fun ErrorStateView(errorType: ErrorType, onRetry: () -> Unit, colors: ErrorStateColors) = ErrorStateView(
    errorType, onRetry, colors.containerColor, colors.titleTextColor, colors.bodyTextColor, colors.subTextColor, colors.buttonColors,
)
