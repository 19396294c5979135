package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize

/** The spacings of the card lock screen's vertical cards. */
internal object CardDimens {
    val spacingXSmall = 4.dp
    val spacingSmall = 8.dp
    val spacingMedium = 12.dp
    val spacingLarge = 16.dp
    val blurRadius = 12.dp
}

internal val AppTheme.dimens: CardDimens get() = CardDimens

/** The vertical cards' body text size. */
internal val FontSize.body: TextUnit get() = 12.sp
