/*
 * Shows a white title in the titleLarge style, passed through withNonScaledSp, with a 16 dp gap
 * below it.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.utils.withNonScaledSp

/** The notifications sheet's [title]. */
@Composable
fun notificationPermissionOverlayTitle(modifier: Modifier, title: String) {
    // The bottom padding comes after the caller's modifier, so it applies inside any size or
    // background the caller set.
    Text(
        text = title,
        modifier = modifier.padding(bottom = 16.dp),
        color = Color.White,
        style = withNonScaledSp(MaterialTheme.typography.titleLarge),
    )
}
