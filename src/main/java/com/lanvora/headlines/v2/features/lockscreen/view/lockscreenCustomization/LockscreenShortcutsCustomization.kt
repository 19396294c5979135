/*
 * Renders the bottom-sheet content for choosing which BottomShortcut fills the left or right
 * lockscreen slot. ShortcutsCustomizationBottomSheetContent takes both current assignments and a
 * flag for the side being edited. For each BottomShortcut entry it builds one
 * ShortcutCustomizationOption card in a horizontally scrolling row. Each card gets two derived
 * flags: toggled when it matches the edited side, and selectable unless the other side already
 * holds it. A tap on a selectable card plays haptic feedback and passes the option up through
 * onSelectNewOption, so the caller must update leftShortcut or rightShortcut for the new selection
 * to be drawn.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lanvora.headlines.v2.core.ui.haptic.click
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.DrawableImage
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.circleBackground
import com.lanvora.headlines.v2.core.ui.resources.dimensions
import com.lanvora.headlines.v2.core.ui.resources.iconBackgroundColor
import com.lanvora.headlines.v2.core.ui.resources.primaryTextColor
import com.lanvora.headlines.v2.core.ui.utils.dimensStyle
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.view.resources.shortcutOptionWidth

import timber.log.Timber

@Composable
fun ShortcutsCustomizationBottomSheetContent(
    leftShortcut: BottomShortcut,
    rightShortcut: BottomShortcut,
    customizingRightShortcut: Boolean,
    onSelectNewOption: (option: BottomShortcut) -> Unit,
) {
    // Remembered across recompositions, so the row keeps its scroll offset when a new selection
    // redraws the cards.
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Starts at zero, so the first frame draws the actions label flush to the start. The
    // onSizeChanged callback below then writes the measured margin, and because this is Compose
    // state, the label recomposes with it.
    var titleSideMargin by remember { mutableStateOf(0.dp) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged {
                // The measured size arrives in pixels, so density converts it to dp before the
                // 128.dp subtraction.
                with(density) {
                    // Centres a 128.dp-wide block: a 360.dp sheet gives (360 − 128) / 2 = 116.dp
                    // each side; narrower sheets get none.
                    val sidePadding = ((it.width.toDp() - 128.dp) / 2).coerceAtLeast(0.dp)
                    titleSideMargin = sidePadding
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading names the slot being edited, chosen by customizingRightShortcut.
        Text(
            text = stringResource(if (customizingRightShortcut) R.string.shortcut_right else R.string.shortcut_left),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.White,
                style = AppTheme.typography.appBarTitle.dimensStyle(),
        )
        // Aligned to the start but indented by titleSideMargin, so its left edge sits where a
        // centred 128.dp block would begin.
        Text(
            text = stringResource(R.string.shortcut_actions),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(start = titleSideMargin, top = dimensions.titleSpacing),
            color = Color.White,
                style = AppTheme.typography.sheetTitle
                    .copy(fontSize = FontSize.sheetTitle, lineHeight = FontSize.lineHeight)
                    .dimensStyle(),
        )
        // Scrolls horizontally so every option stays reachable when the cards together are wider
        // than the sheet.
        Row(
            modifier = Modifier
                .padding(top = dimensions.contentSpacing)
                .horizontalScroll(scrollState),
        ) {
            // The leading and trailing spacers give the first and last cards an edge inset that
            // scrolls with the content.
            Spacer(
                modifier = Modifier.width(width = dimensions.edgeSpacing),
            )
            // One card per enum entry, in declaration order.
            for (option in BottomShortcut.entries) {
                // An option already assigned to the other shortcut cannot be picked.
                val notSelectable = if (customizingRightShortcut) {
                    // When editing the right slot, an option is blocked only if it equals
                    // leftShortcut and leftShortcut.hasShortcut() is true. If hasShortcut() is
                    // false, the same value stays selectable.
                    leftShortcut == option && leftShortcut.hasShortcut()
                } else {
                    rightShortcut == option && rightShortcut.hasShortcut()
                }
                // When both slots hold the same option, the edited side shows it as toggled. If
                // the other side's hasShortcut() is true, the card is also dimmed and blocked.
                ShortcutCustomizationOption(
                    modifier = Modifier.padding(horizontal = dimensions.itemSpacing),
                    bottomShortcut = option,
                    toggled = if (customizingRightShortcut) rightShortcut == option else leftShortcut == option,
                    selectable = notSelectable.not(),
                    onClick = { onSelectNewOption(it) },
                )
            }
            Spacer(
                modifier = Modifier.width(width = dimensions.edgeSpacing),
            )
        }
    }
}

/**
 * Draws one option card with an icon, a label and a state indicator. Its border, opacity and tap
 * handling are set by toggled and selectable.
 */
@Composable
fun ShortcutCustomizationOption(
    modifier: Modifier,
    bottomShortcut: BottomShortcut,
    toggled: Boolean,
    selectable: Boolean,
    onClick: (option: BottomShortcut) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // Cards that cannot be picked are drawn at 30% opacity.
    val alpha = if (selectable) 1f else 0.3f
    val shape = RoundedCornerShape(dimensions.cornerRadius)
    Column(
        modifier = modifier
            .width(shortcutOptionWidth)
            .height(126.dp)
            .let {
                // Toggled cards get a thick white outline and are clipped to the rounded shape.
                // Other cards only get a thin grey outline and no clip.
                if (toggled) {
                    it
                        .border(
                            width = dimensions.borderThick,
                            color = Color(0xFFFFFFFF),
                            shape = shape,
                        )
                        .clip(shape = shape)
                } else {
                    it
                        .border(
                            width = dimensions.borderThin,
                            color = Color(0xFF666666),
                            shape = shape,
                        )
                }
            }
            .alpha(alpha = alpha)
            .then(
                if (selectable) {
                    // With indication = null there is no ripple, so the haptic click is the only
                    // tap feedback before the choice is reported.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            haptic.click()
                            onClick(bottomShortcut)
                        },
                    )
                } else {
                    // Taps are still consumed so they do not fall through to the sheet or the row
                    // behind the dimmed option; they only give feedback.
                    Modifier.consumeClicks {
                        Timber.d("Shortcuts Haptic feedback - Toggle OFF")
                        haptic.click()
                    }
                },
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has a 50.dp circular background and 8.dp inner padding on every side, which
        // leaves 50 − 16 = 34.dp for the drawable.
        DrawableImage(
            modifier = Modifier
                .size(50.dp)
                .circleBackground(12.dp, 50.dp, iconBackgroundColor)
                .padding(all = 8.dp),
            drawable = bottomShortcut.icon,
            contentDescription = null,
        )
        Spacer(
            modifier = Modifier.height(height = 16.dp),
        )
        Text(
            modifier = Modifier
                .padding(bottom = dimensions.itemSpacing)
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = bottomShortcut.label),
            color = primaryTextColor,
                style = AppTheme.typography.sheetItemTitle
                    .copy(fontWeight = FontWeight.Bold, lineHeight = FontSize.lineHeight)
                    .dimensStyle(),
        )
        // The empty circle appears only on a card that is selectable and not toggled. Toggled
        // cards and cards blocked by the other slot both show the check circle.
        DrawableImage(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(bottom = dimensions.cornerRadius),
            drawable = if (!toggled && selectable) {
                R.drawable.ic_circle
            } else {
                R.drawable.ic_check_circle
            },
            contentDescription = null,
        )
    }
}

// Swallows taps on an option that cannot be picked.
private fun Modifier.consumeClicks(onClick: () -> Unit): Modifier = composed {
    // composed lets remember run inside this modifier factory, giving each card its own
    // interaction source.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
