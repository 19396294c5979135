/*
 * Draws an Image from the left-chevron drawable, with a localized content description that serves
 * as the close button's accessibility label.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.torsano.R

/**
 * Calling the object itself, as CloseButtonIconLambda() inside a composable, renders the icon
 * through the operator invoke.
 */
object CloseButtonIconLambda {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(R.drawable.storyteller_ic_new_chevron_left),
            contentDescription = stringResource(R.string.storyteller_accessibility_closeBtn),
        )
    }
}
