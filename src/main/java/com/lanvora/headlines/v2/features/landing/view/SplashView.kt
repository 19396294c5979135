/*
 * Shows the splash: the background drawable fills the screen, with the logo centred over it;
 * nothing is drawn when isVisible is false.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.core.ui.composables.BackgroundImage
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.features.landing.R

/** The landing screen's splash while its content loads: the logo over the background. */
@Composable
fun SplashView(isVisible: Boolean) {
    if (!isVisible) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Drawn first, so the logo stays on top of it.
        BackgroundImage(R.drawable.background_image)
        ResourceImage(R.drawable.ic_logo_home, "app logo")
    }
}
