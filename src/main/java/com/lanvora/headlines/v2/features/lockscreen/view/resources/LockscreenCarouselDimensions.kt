package com.lanvora.headlines.v2.features.lockscreen.view.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel

/** The space between a tooltip's arrow and the screen's edge. */
val ToolTipArrowPadding: Dp = 16.dp

/** The double card's size and corners, and its image's corners. */
val doubleCardWidth: Dp = 168.dp
val doubleCardHeight: Dp = 300.dp
val doubleCardCornerRadius: Dp = 16.dp
val doubleCardImageCornerRadius: Dp = 12.dp

/** The carousel pager's page width and the paddings before the first page, after the last and between. */
data class LockscreenCarouselPagerDimensions(
    val pageWidth: Dp,
    val pageSpacing: Dp,
    val startPadding: Dp,
    val endPadding: Dp,
    val edgePadding: Dp,
)

/**
 * The double card layout shows one page across the screen; the other layouts show most of a page
 * with the next one peeking in at the end.
 */
@Composable
fun rememberLockscreenCarouselPagerDimensions(layoutVariant: LayoutVariantModel): LockscreenCarouselPagerDimensions {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    return remember(layoutVariant, screenWidth) {
        val edgePadding = 16.dp
        when (layoutVariant) {
            LayoutVariantModel.DOUBLE_CARD_BOTTOM -> LockscreenCarouselPagerDimensions(
                pageWidth = screenWidth - edgePadding * 2,
                pageSpacing = 8.dp,
                startPadding = edgePadding,
                endPadding = edgePadding,
                edgePadding = edgePadding,
            )

            else -> LockscreenCarouselPagerDimensions(
                pageWidth = screenWidth * 0.8f,
                pageSpacing = 8.dp,
                startPadding = edgePadding,
                endPadding = screenWidth * 0.2f - edgePadding,
                edgePadding = screenWidth * 0.1f,
            )
        }
    }
}
