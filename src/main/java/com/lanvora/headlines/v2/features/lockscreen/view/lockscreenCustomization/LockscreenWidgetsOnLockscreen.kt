/*
 * Draws the lock screen's widget tray, either alone or below the clock. LockscreenClockAndWidgets
 * works out one horizontal alignment from the clock setting and gives it to both the clock and the
 * tray, so they stand on the same side. It also picks the gap around the tray from whether the
 * clock is stacked. LockscreenWidgetsCustomization wraps the tray in an image loader provider and
 * turns each tap into an OnWidgetClick action for the caller's handler.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.LocalCoilImageLoaderProvider
import com.lanvora.headlines.v2.core.ui.resources.rememberCoilImageLoaderProvider
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/**
 * The chosen [widgets] on the lock screen, in a tray of [widgetsColor] icons aligned by
 * [alignment] (with a gap below when [showBottomSpacing]): a tap hands [actionItemClicked] the
 * widget's [LockScreenAction.LockscreenCustomization.OnWidgetClick], a press held for
 * [longPressDurationInMillis] calls [smartWidgetsProviderWidgetModerationClicked] (the
 * customization overlay opens). [widgetsHeader] names the tray.
 */
@Composable
fun LockscreenWidgetsCustomization(
    modifier: Modifier,
    widgetsHeader: String,
    widgetsColor: Color,
    widgets: List<WidgetConfigModel>,
    showBottomSpacing: Boolean,
    longPressDurationInMillis: Long?,
    actionItemClicked: (LockScreenAction) -> Unit,
    smartWidgetsProviderWidgetModerationClicked: () -> Unit,
    alignment: Alignment.Horizontal = Alignment.Start,
) {
    // An empty list draws nothing, not even the Column, so the caller's modifier and its top and
    // bottom gaps take no space either.
    if (widgets.isEmpty()) return
    // Everything composed inside reads the loader from rememberCoilImageLoaderProvider through
    // LocalCoilImageLoaderProvider.
    CompositionLocalProvider(LocalCoilImageLoaderProvider provides rememberCoilImageLoaderProvider()) {
        Column(modifier = modifier) {
            // isInCustomizationOverlay is false because this is the live tray; the long press is
            // the way into the overlay.
            LockscreenWidgetsTray(
                modifier = Modifier.fillMaxWidth(),
                title = widgetsHeader,
                backgroundColor = widgetsColor,
                selectedWidgets = widgets,
                isInCustomizationOverlay = false,
                longPressDurationInMillis = longPressDurationInMillis,
                onClick = { actionItemClicked(LockScreenAction.LockscreenCustomization.OnWidgetClick(it)) },
                onLongPress = smartWidgetsProviderWidgetModerationClicked,
                alignment = alignment,
            )
            // The 12 dp spacer sits inside the Column after the tray, so it adds to any bottom
            // padding already in modifier.
            if (showBottomSpacing) Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * The modular lock screens' clock with the chosen widgets below it, both placed where the clock's
 * [clockFormatAndPosition] puts them; [spaceBelowWidgets] repeats the gap above the widgets below
 * them. Widget taps and long presses go to [actionItemClicked] and [onWidgetsLongPress].
 */
@Composable
fun LockscreenClockAndWidgets(
    modifier: Modifier,
    clockFormatAndPosition: ClockFormatAndPosition,
    widgetsCustomization: WidgetsCustomizationModel?,
    spaceBelowWidgets: Boolean,
    longPressDurationInMillis: Long?,
    actionItemClicked: (LockScreenAction) -> Unit,
    onWidgetsLongPress: () -> Unit,
) {
    // Computed once and used twice, as the Column's alignment and as the tray's alignment, so the
    // clock and the widgets line up.
    val clockAlignment = clockHorizontalAlignment(clockFormatAndPosition)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = AppTheme.dimensions.paddingMedium),
        horizontalAlignment = clockAlignment,
    ) {
        // isPreview is false, so the live NativeTextClockView clock is shown rather than the fixed
        // sample time.
        TimeAndDateConfigurable(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimensions.paddingMedium),
            clockFormatAndPosition = clockFormatAndPosition,
            isLockscreen = true,
            isPreview = false,
        )
        // A stacked clock gets 6 dp and a one-line clock 15 dp. For example, a stacked clock with
        // spaceBelowWidgets gives 6 dp above and 6 dp below the tray; without it, 6 dp above and 0
        // below.
        val gap = (if (clockFormatAndPosition.isStacked()) 6 else 15).dp
        // A null widgetsCustomization falls back to the widgets string resource and an empty list,
        // so nothing is drawn. showBottomSpacing is false because the bottom gap comes from the
        // padding instead.
        LockscreenWidgetsCustomization(
            modifier = Modifier.padding(top = gap, bottom = if (spaceBelowWidgets) gap else 0.dp),
            widgetsHeader = widgetsCustomization?.header ?: stringResource(R.string.widgets),
            widgetsColor = Color(0x59FFFFFF),
            widgets = widgetsCustomization?.widgets.orEmpty(),
            showBottomSpacing = false,
            longPressDurationInMillis = longPressDurationInMillis,
            actionItemClicked = actionItemClicked,
            smartWidgetsProviderWidgetModerationClicked = onWidgetsLongPress,
            alignment = clockAlignment,
        )
    }
}
