/*
 * Builds the lockscreen clock picker sheet: a white title, then two rows of tiles, standard
 * formats first and stacked formats second, each row with left, centre and right tiles.
 * ClockCustomizationBottomSheetContent keeps the chosen ClockFormatAndPosition in local state. It
 * passes that value down through ClockOptionsByFormat to each ClockCustomizationOption, which
 * compares it with its own value to decide whether to draw the selected look. A tap goes back up
 * the same path: the tile reports its value, the row forwards it, and the content vibrates,
 * notifies the caller and updates the local selection.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.core.ui.resources.TextPrimary
import com.lanvora.headlines.v2.core.ui.resources.dimens
import com.lanvora.headlines.v2.core.ui.utils.scaled
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition

const val CLOCK_REF_ID = "clock"
const val NOTIFICATIONS_REF_ID = "notifications"
const val WIDGETS_REF_ID = "widgets"

/**
 * Title for the clock sheet: one white text line in a full-width row, with
 * dimens.titleBottomPadding separating it from the option rows below.
 */
@Composable
fun ClockCustomizationBottomSheetTitle() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = dimens.titleBottomPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.clock),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge.scaled()
        )
    }
}

@Composable
fun ClockCustomizationBottomSheetContent(
    savedOption: ClockFormatAndPosition,
    onSelectNewOption: (ClockFormatAndPosition) -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    // This is set from savedOption only once. Because remember has no key, a later savedOption
    // from the caller does not reset it, so the highlight follows taps made in this sheet.
    val selectedOption = remember { mutableStateOf(savedOption) }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Column(
            modifier = Modifier.padding(
                start = dimens.sheetHorizontalPadding,
                end = dimens.sheetHorizontalPadding
            )
        ) {
            // Each tap vibrates, reports the new value to the caller, then writes the local
            // selection so the tiles in both rows recompose with the new highlight. The lambda is
            // remembered on the haptic handle and the callback only. selectedOption is the same
            // remembered state object on every recomposition, so it does not need to be a key.
            ClockOptionsByFormat(
                isStandardFormat = true,
                selectedOption = selectedOption.value,
                onClick = remember(hapticFeedback, onSelectNewOption) {
                    {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        onSelectNewOption(it)
                        selectedOption.value = it
                    }
                }
            )
        }

        Column(
            modifier = Modifier.padding(
                start = dimens.sheetHorizontalPadding,
                top = dimens.regularSpacing,
                end = dimens.sheetHorizontalPadding
            )
        ) {
            // This uses the same handler as the standard row. Both rows read and write the one
            // selectedOption, so moving from a standard tile to a stacked one clears the highlight
            // in the standard row.
            ClockOptionsByFormat(
                isStandardFormat = false,
                selectedOption = selectedOption.value,
                onClick = remember(hapticFeedback, onSelectNewOption) {
                    {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        onSelectNewOption(it)
                        selectedOption.value = it
                    }
                }
            )
        }
    }
}

/**
 * Renders one section heading and its three tiles. It holds no state of its own and only forwards
 * taps to onClick.
 */
@Composable
fun ClockOptionsByFormat(
    isStandardFormat: Boolean,
    selectedOption: ClockFormatAndPosition,
    onClick: (ClockFormatAndPosition) -> Unit
) {
    // Indexes 0, 1 and 2 are left, centre and right for the chosen format. The three tiles below
    // read these exact positions, so the list must keep three entries in this order.
    val clockOptions = if (isStandardFormat) listOf(
        ClockFormatAndPosition.STANDARD_LEFT,
        ClockFormatAndPosition.STANDARD_CENTRE,
        ClockFormatAndPosition.STANDARD_RIGHT
    ) else listOf(
        ClockFormatAndPosition.STACKED_LEFT,
        ClockFormatAndPosition.STACKED_CENTRE,
        ClockFormatAndPosition.STACKED_RIGHT
    )

    Text(
        text = stringResource(id = if (isStandardFormat) R.string.standard else R.string.stacked),
        color = TextPrimary,
        style = MaterialTheme.typography.titleSmall.copy(fontSize = FontSize.sectionTitle).scaled()
    )
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(top = dimens.optionsTopPadding)) {
        // There is one ref per tile: the outer tiles are pinned to the parent's edges and the
        // middle one is placed relative to them.
        val (firstOption, secondOption, thirdOption) = createRefs()

        ClockCustomizationOption(
            modifier = Modifier.constrainAs(firstOption) {
                start.linkTo(parent.start)
            },
            clockFormatAndPosition = clockOptions[0],
            isSelected = selectedOption == clockOptions[0],
            onClick = { onClick(it) }
        )
        // The middle option sits between the outer two
        ClockCustomizationOption(
            modifier = Modifier.constrainAs(secondOption) {
                start.linkTo(firstOption.end)
                end.linkTo(thirdOption.start)
            },
            clockFormatAndPosition = clockOptions[1],
            isSelected = selectedOption == clockOptions[1],
            onClick = { onClick(it) }
        )
        ClockCustomizationOption(
            modifier = Modifier.constrainAs(thirdOption) {
                end.linkTo(parent.end)
            },
            clockFormatAndPosition = clockOptions[2],
            isSelected = selectedOption == clockOptions[2],
            onClick = { onClick(it) }
        )
    }
}

/**
 * A single selectable tile that shows a clock preview, its position label and a selection icon.
 */
@Composable
fun ClockCustomizationOption(
    modifier: Modifier,
    clockFormatAndPosition: ClockFormatAndPosition,
    isSelected: Boolean,
    onClick: (ClockFormatAndPosition) -> Unit
) {
    // A selected tile gets a white border of selectedBorderWidth plus a translucent white fill.
    // clip comes before background so the fill follows the rounded corners instead of painting
    // square ones. An unselected tile gets only a grey outline of borderWidth and no fill.
    val backgroundModifier =
        if (isSelected) Modifier.border(
            width = dimens.selectedBorderWidth,
            color = Color(0xFFFFFFFF),
            shape = RoundedCornerShape(dimens.regularSpacing)
        ).clip(
            RoundedCornerShape(dimens.regularSpacing)
        ).background(
            color = Color(0x33FFFFFF)
        ) else Modifier.border(
            width = dimens.borderWidth,
            color = Color(0xFF666666),
            shape = RoundedCornerShape(dimens.regularSpacing)
        )

    // The tile has a fixed 96 by 141 dp size. The border modifiers are applied before padding, so
    // they trace the tile's outer edge while the content sits inset by optionHorizontalPadding.
    Column(modifier = modifier.width(96.dp)
        .height(141.dp)
        .then(backgroundModifier)
        .padding(horizontal = dimens.optionHorizontalPadding)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // With indication = null there is no ripple; the visible response is the selection
            // border set by the parent state. The tile reports its own value, not the current
            // selection.
            onClick(clockFormatAndPosition)
        }, verticalArrangement = Arrangement.Top) {

        // Stacked previews use regularSpacing above them and a fixed 22 dp below, while standard
        // previews use clockTopSpacing and clockBottomSpacing, so each format's spacing is set
        // inside the same fixed tile height.
        Spacer(
            modifier = Modifier.height(
                if (clockFormatAndPosition.isStacked()) dimens.regularSpacing else dimens.clockTopSpacing
            )
        )
        // Both preview flags are set for a picker tile; how they change the clock drawing is
        // decided inside TimeAndDateConfigurable.
        TimeAndDateConfigurable(
            clockFormatAndPosition = clockFormatAndPosition,
            clockFormatAndPositionPreviewOnly = true,
            isPreview = true
        )

        Spacer(
            modifier = Modifier.height(if (clockFormatAndPosition.isStacked()) 22.dp else dimens.clockBottomSpacing)
        )
        Text(
            modifier = Modifier.padding(bottom = dimens.labelBottomPadding)
                .align(Alignment.CenterHorizontally),
            text = stringResource(
                id = when {
                    // Left is tested before right, and any value that is neither left- nor
                    // right-aligned gets the centre label.
                    clockFormatAndPosition.isLeftAligned() -> R.string.left
                    clockFormatAndPosition.isRightAligned() -> R.string.right
                    else -> R.string.centre
                }
            ),
            style = MaterialTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Bold,
                lineHeight = FontSize.optionLabel
            ).scaled(),
            color = TextPrimary
        )
        // A check-circle icon marks the selected tile and an empty circle marks the others.
        // contentDescription is null, so accessibility services skip the icon and rely on the text
        // label above it.
        ResourceImage(
            id = if (isSelected) R.drawable.ic_check_circle else R.drawable.ic_circle,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
                .padding(bottom = dimens.regularSpacing)
        )
    }
}
