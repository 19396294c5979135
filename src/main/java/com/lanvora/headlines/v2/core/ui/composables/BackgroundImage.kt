/*
 * Loads the drawable by resource id with painterResource and draws it as a Compose Image sized to
 * its parent.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** A drawable filling the screen behind its content, cropped to fit. */
@Composable
fun BackgroundImage(@DrawableRes id: Int) {
    // The null description keeps accessibility services from announcing this decorative image.
    Image(
        painter = painterResource(id),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
