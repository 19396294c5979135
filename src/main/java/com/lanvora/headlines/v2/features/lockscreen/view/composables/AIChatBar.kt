/*
 * Draws a circular, clickable AI chat bar as a Surface holding an image-and-text AlertDialogText.
 * The modifier chain sizes, tags and clips the bar, adds a bounded ripple on click, and adds an
 * animated gradient border only when border colors are given. Test tag constants for the bar and
 * its parts sit below.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.lanvora.headlines.v2.core.ui.composables.animatedGradientBorder
import com.lanvora.headlines.v2.core.ui.composables.AlertDialogText
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.features.lockscreen.view.resources.aiChatBarBackgroundColor
import com.lanvora.headlines.v2.features.lockscreen.view.resources.gradientBorderWidth

@Composable
fun AIChatBar(
    modifier: Modifier,
    imageUrl: String,
    title: String,
    gradientColorList: List<Color>,
    animateGradientBorderColor: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so press state survives recomposition. Clickable uses it to drive the ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // size comes before fillMaxSize, so the bar keeps its set size, bounded by the incoming
    // maximum, and fills only that size.
    modifier
        .size(AppTheme.colors.aiChatBarSize)
        .fillMaxSize()
        .withTag(tag = LOCKSCREEN_AI_CHAT_BAR_TEST_TAG)
        .clip(shape = CircleShape)
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = onClick,
        )
        .then(
            if (gradientColorList.isEmpty()) {
                // With an empty color list, then() receives the bare Modifier, which adds nothing,
                // so no border is drawn.
                Modifier
            } else {
                // Because this sits after clip, the border is drawn inside the circular clip and
                // follows the bar's round outline.
                Modifier.animatedGradientBorder(
                    colors = gradientColorList,
                    animate = animateGradientBorderColor,
                    borderWidth = gradientBorderWidth
                )
            }
        )
        .let { finalModifier ->
            Surface(
                modifier = finalModifier,
                shape = CircleShape,
                color = aiChatBarBackgroundColor,
                content = {
                    AlertDialogText(
                        imageUrl = imageUrl,
                        imageContentDescription = "",
                        text = title,
                    )
                }
            )
        }
}

/**
 * Set on the bar by the modifier chain above, so UI tests can find the whole clickable bar.
 */
const val LOCKSCREEN_AI_CHAT_BAR_TEST_TAG = "LockscreenAIChatBarTestTag"
const val LOCKSCREEN_AI_CHAT_BAR_IMAGE_TEST_TAG = "LockscreenAIChatBarImageTestTag"
const val LOCKSCREEN_AI_CHAT_BAR_TEXT_TEST_TAG = "LockscreenAIChatBarTextTestTag"
