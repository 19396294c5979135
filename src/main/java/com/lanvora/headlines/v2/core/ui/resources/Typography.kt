package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the shared composables.
 */
data class Typography(
    val headline: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Bold, fontSize = 28.sp),
    val h3: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Bold, fontSize = 24.sp),
    val h5: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 20.sp),
    val body: TextStyle = TextStyle(fontFamily = AppFontFamily, fontSize = 16.sp),
    val label: TextStyle = TextStyle(fontFamily = AppFontFamily, fontSize = 14.sp),
    val button: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp),
    val caption: TextStyle = TextStyle(fontFamily = AppFontFamily, fontSize = 12.sp),
    val headerTitle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp),
    val buttonIcon: TextStyle = TextStyle(fontFamily = AppFontFamily, fontSize = 14.sp),
    val buttonText: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp),
    // The customization sheets' titles and labels
    val appBarTitle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp),
    val sheetTitle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp),
    val sheetItemTitle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontSize = 12.sp),
    val extraLargeTextStyle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 22.sp),
    val mediumTextStyle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontSize = 14.sp),
    val smallTextStyle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontSize = 12.sp),
)
