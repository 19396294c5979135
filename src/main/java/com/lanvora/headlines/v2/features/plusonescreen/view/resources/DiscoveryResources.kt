/*
 * Sets the size and corner radius shared by the small discovery-carousel cards, and builds the
 * error-state colours for the discovery screen from the app-wide palette, with white text on the
 * accent-coloured button.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view.resources

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.error.ErrorStateColors
import com.lanvora.headlines.v2.core.ui.resources.BackgroundColor
import com.lanvora.headlines.v2.core.ui.resources.DescriptionTextColor
import com.lanvora.headlines.v2.core.ui.resources.ErrorAccentColor
import com.lanvora.headlines.v2.core.ui.resources.InfoBannerTextColor

/** The small cards of the discovery carousels. */
val SmallCardWidth = 160.dp
/**
 * Together with the 160 dp width this gives a portrait card with a 4:5 width-to-height ratio.
 */
val SmallCardHeight = 200.dp
val SmallCardCornerRadius = 16.dp

/** The discovery screen's error view: dark text on its light background. */
@Composable
fun errorViewColors() = ErrorStateColors(
    containerColor = BackgroundColor,
    titleTextColor = InfoBannerTextColor,
    bodyTextColor = DescriptionTextColor,
    subTextColor = DescriptionTextColor,
    buttonColors = ButtonDefaults.buttonColors(containerColor = ErrorAccentColor, contentColor = Color.White),
)
