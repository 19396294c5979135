/*
 * Fixed text sizes in sp, so they scale with the user's font setting; more sizes are added as
 * extensions.
 */
package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.unit.sp

object FontSize {
    val size = 14.sp
    val ctaLabel = 14.sp
    val sectionFontSize = 12.sp
    val title = 30.sp
    val small = 12.sp
    val description = 12.sp

    // The customization sheets' text
    val sectionTitle = 16.sp
    val sheetTitle = 16.sp
    val optionLabel = 16.sp
    val lineHeight = 18.sp
    val lineHeightMedium = 16.sp
    val lineHeightSmall = 14.sp
}
