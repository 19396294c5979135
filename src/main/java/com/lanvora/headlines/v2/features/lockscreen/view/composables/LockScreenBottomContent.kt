package com.lanvora.headlines.v2.features.lockscreen.view.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewAction

/**
 * The modular lock screens' bottom row: the swipe-up hint in [style]'s label style; hidden while a
 * customization panel is open. [onAction] takes the row's own actions.
 */
@Composable
fun LockScreenBottomContent(
    style: LockScreenBottomContentStyle,
    customizationStates: LockscreenCustomizationStates,
    showPageIndicator: Boolean,
    onAction: (ModularBlockLockscreenViewAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (customizationStates.activeCustomization.value != null) return
    Column(modifier = modifier.fillMaxWidth().padding(AppTheme.dimensions.paddingMedium), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "Swipe up to unlock",
            color = Color.White,
            fontSize = style.labelStyle.fontSize,
            textDecoration = if (style.labelStyle.isUnderlined) TextDecoration.Underline else null,
            modifier = Modifier.alpha(style.labelStyle.unlockFeedbackAlpha),
        )
    }
}
