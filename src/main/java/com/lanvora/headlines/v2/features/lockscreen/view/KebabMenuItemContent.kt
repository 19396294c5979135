/*
 * Draws one menu entry as a row: a 24 dp icon, optionally over a 48 dp background and marked by a
 * badge, beside a title and a description. The caller-owned visibleState decides whether the
 * description shows. When animated is true, the description fades and slides in over 600 ms, the
 * column tweens its size, and an invisible placeholder keeps the collapsed height. When animated
 * is false, the description appears and vanishes with no transition and no placeholder.
 */
package com.lanvora.headlines.v2.features.lockscreen.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.DrawableImage
import com.lanvora.headlines.v2.core.ui.resources.IconImage
import com.lanvora.headlines.v2.core.ui.resources.defaultDimensions
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.KebabMenuModel

@Composable
internal fun KebabMenuEntry(
    tag: String,
    animated: Boolean,
    model: KebabMenuModel,
    itemStyle: KebabMenuStyle.MenuItemStyle,
    badgeVisible: Boolean,
    visibleState: MutableState<Boolean>,
) {
    val rowModifier = Modifier.padding(AppTheme.dimensions.paddingSmall).withTag(tag)
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Box draws its children in declaration order, so the icon lands above the background
        // image. The badge's zIndex of 2 keeps it above the icon even though it is declared first.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            if (itemStyle.hasBackground) {
                DrawableImage(
                    R.drawable.lockscreen_menu_item_bg,
                    null,
                    Modifier.size(48.dp),
                )
            }
            // The badge is aligned to the top-end corner of the icon box with 3 dp start padding.
            // Unlike the icon and background, it passes a content description.
            if (badgeVisible == true) {
                Box(
                    modifier = Modifier
                        .padding(start = 3.dp)
                        .align(Alignment.TopEnd)
                        .zIndex(2f)
                ) {
                    DrawableImage(
                        R.drawable.ic_badge_red_dot,
                        "red dot"
                    )
                }
            }
            IconImage(
                Modifier.size(24.dp),
                model.icon,
                null,
                crossfade = true
            )
        }

        // The size animation is applied only when animated. The column's height change on showing
        // or hiding the description then tweens over 600 ms; otherwise it jumps.
        Column(
            modifier = if (animated) {
                Modifier.animateContentSize(animationSpec = tween(600))
            } else {
                Modifier
            },
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier) {
                // Null style fields fall back to the theme's onSurface color and bodyLarge text
                // style.
                val color = itemStyle.color ?: MaterialTheme.colorScheme.onSurface
                val textStyle = itemStyle.textStyle ?: MaterialTheme.typography.bodyLarge
                Text(
                    text = model.title,
                    modifier = Modifier.padding(horizontal = itemStyle.horizontalPadding),
                    color = color,
                    style = textStyle,
                )
                // Box stacks this placeholder over the title rather than below it, so while
                // collapsed the Box is at least textHeight tall. Alpha 0 hides the placeholder,
                // but it is still measured and laid out.
                if (!visibleState.value && animated) {
                    // Invisible description that reserves its space while collapsed
                    Text(
                        text = model.description ?: "",
                        modifier = Modifier
                            .alpha(0.0f)
                            .height(defaultDimensions.textHeight)
                            .padding(start = itemStyle.horizontalPadding),
                        style = AppTheme.typography.caption,
                    )
                }
            }
            // initialOffsetY starts the description half its height above its place and slides it
            // down. For example, a 40 px tall text starts at -20 px. The offset lambda is
            // remembered so the same instance is reused across recompositions. Exit is always
            // None, so on collapse the text leaves at once.
            AnimatedVisibility(
                visible = visibleState.value,
                enter = if (animated)
                    fadeIn(animationSpec = tween(600)) +
                            slideInVertically(
                                animationSpec = tween(600),
                                initialOffsetY = remember { { fullHeight: Int -> -fullHeight / 2 } },
                            )
                else
                    EnterTransition.None,
                exit = ExitTransition.None,
            ) {
                Text(
                    text = model.description ?: "",
                    modifier = Modifier.padding(start = itemStyle.horizontalPadding),
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}
