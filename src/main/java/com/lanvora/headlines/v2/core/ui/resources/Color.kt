package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

val AppFontFamily: FontFamily = FontFamily.Default

val HighlightTextColor = Color(0xFF1A73E8)
val DescriptionTextColor = Color(0xFF5F6368)
val InfoBannerTextColor = Color(0xFF202124)
val DialogBorderColor = Color(0xFFDADCE0)
val CheckboxUncheckedColor = Color(0xFF9AA0A6)
val iconBackgroundColor = Color(0x33000000)
val ErrorAccentColor = Color(0xFFB95AEB)
val gradientColor = Color(0xFF6D3CF5)
val buttonContentColor = Color.White
val ColorBlack = Color(0xFF000000)
val PrimaryTextColor = Color(0xFFFFFFFF)
val SecondaryTextColor = Color(0xFFBDC1C6)

/** What shows in an image's place until it loads. */
val placeholderColor = Color(0xFFB0BEC5)

/** This colour at [percent] per cent opacity. */
fun Color.withAlpha(percent: Float): Color = copy(alpha = percent / 100f)

/** The colour of the thin lines between list rows. */
fun dividerColor(): Color = DialogBorderColor
