/*
 * Draws the inside of a topic chip as a row holding a check icon slot and the label. Selection
 * swaps the check for a spacer of the same width and shifts the label left by half the icon width.
 * The animateContent flag decides whether those changes fade and move or happen at once. An
 * instance is built with its values and drawn by calling it through invoke.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.composables.ChipStatesStyles
import com.lanvora.headlines.v2.core.ui.resources.dimensions
import com.lanvora.headlines.v2.core.ui.utils.scaled

/**
 * All inputs are fixed at construction, so each change of selection or style needs a new instance.
 */
private class TopicChipContent(
    private val iconSize: Dp,
    private val style: ChipStatesStyles.ChipStyle,
    private val label: String,
    private val selected: Boolean,
    private val animateContent: Boolean,
) {

    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = dimensions.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AnimatedContent(
                targetState = selected,
                label = "iconAnimation",
                // The transition is only rebuilt when the animation flag changes
                transitionSpec = remember<AnimatedContentTransitionScope<Boolean>.() -> ContentTransform>(animateContent) {
                    {
                        // The check fades in and out over the spacer when animation is on.
                        if (animateContent) {
                            fadeIn() togetherWith fadeOut()
                        } else {
                            // With no transitions the icon and the spacer swap in a single frame.
                            EnterTransition.None togetherWith ExitTransition.None
                        }
                    }
                },
            ) { isSelected ->
                if (isSelected) {
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = "Selected",
                        modifier = Modifier.size(iconSize),
                        tint = style.contentColor,
                    )
                } else {
                    // The spacer matches the icon width, so the label's laid-out position does not
                    // depend on selection.
                    Spacer(modifier = Modifier.width(iconSize))
                }
            }

            // LookaheadScope gives animateBounds the target layout to animate toward.
            LookaheadScope {
                Text(
                    text = label,
                    modifier = Modifier
                        .then(
                            (if(selected) {
                                 Modifier
                            } else {
                                // Offset moves only the drawing, not the measured size. With a
                                // 16.dp icon the unselected label is drawn 8.dp to the left,
                                // partly into the empty slot, while the row keeps its width.
                                Modifier.offset(x = -iconSize / 2)
                            }).padding(start = 4.dp)
                                .let { if (animateContent) it.animateBounds(this@LookaheadScope) else it }
                        ),
                    color = style.contentColor,
                    style = MaterialTheme.typography.bodyMedium.scaled(),
                )
            }
        }
    }
}
