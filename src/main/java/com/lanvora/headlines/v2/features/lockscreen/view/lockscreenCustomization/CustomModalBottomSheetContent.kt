/*
 * Serves as the box-scoped body of the lockscreen customization sheet, written as a callable
 * object that takes the scope, the composer and change flags. Each call builds an aligned
 * modifier, works out the enabled flag and passes both, with a click handler, to
 * CustomizationOverlay. The handler is kept between calls and rebuilt only when a checked input
 * changes or no handler is held yet. All state comes in through MutableState fields, so each call
 * reads their current values.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.j
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp

import com.lanvora.headlines.v2.core.ui.composables.CustomBottomSheetState
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.CustomizableLockscreenElement
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/**
 * Content of the custom modal bottom sheet for lockscreen customization.
 * It shows the CustomizationOverlay aligned inside the sheet's box.
 */
class CustomModalBottomSheetContent(
    private val disableOverlayActionButtons: MutableState<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val activeCustomizableElement: MutableState<CustomizableLockscreenElement>,
    private val showCustomizationOverlay: MutableState<Boolean>,
    private val bottomSheetState: CustomBottomSheetState,
    private val doAction: (LockScreenAction) -> Unit,
    private val selectedWidgets: MutableState<List<WidgetConfigModel>>,
    private val selectedNotificationsToggleEnabled: MutableState<Boolean>,
    private val selectedClockFormatAndPosition: MutableState<ClockFormatAndPosition>,
    private val selectedLeftShortcut: MutableState<BottomShortcut>,
    private val selectedRightShortcut: MutableState<BottomShortcut>
) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * p3 holds change bits for the call. The body runs only when the app.mocking.C gate returns
     * true.
     */
    override fun invoke(
        p1: BoxScope,
        p2: Composer,
        p3: Int,
    ) {
        var changedFlags = p3
        // If neither bit of 0x6 is set, p2.q(p1) decides which bit to add. For example, p3 = 0
        // becomes 0x4 when it returns true and 0x2 when it returns false.
        if ((changedFlags and 0x6) == 0) {
            changedFlags = changedFlags or if (p2.q(p1)) 0x4 else 0x2
        }
        // The second argument is false only when the bits under 0x13 equal exactly 0x12. For
        // example, flags 0x12 give false, while 0x16 give true.
        if (app.mocking.C(changedFlags and 0x1, (changedFlags and 0x13) != 0x12)) {
            // with(p1) brings BoxScope's align extension into scope. Modifier.j receives zero, the
            // theme's overlay top and end dimensions, and zero.
            val modifier = with(p1) {
                Modifier.j(
                    0.dp,
                    AppTheme.dimensions.overlayTopPadding,
                    AppTheme.dimensions.overlayEndPadding,
                    0.dp
                ).align(Alignment.n())
            }
            // The flag is read at call time, so a later change to disableOverlayActionButtons
            // shows up on the next call.
            val enabled = !disableOverlayActionButtons.value
            // Kotlin's infix or evaluates every operand, so all seven checks run even when an
            // earlier one is already true.
            val invalid = app.mocking.L(hapticFeedback) or p2.q(activeCustomizableElement) or
                p2.q(showCustomizationOverlay) or p2.q(bottomSheetState) or p2.q(doAction) or
                p2.q(selectedWidgets) or p2.q(selectedNotificationsToggleEnabled)
            // Remembered click handler, recreated only when one of its inputs changed
            var onElementClick = app.mocking.J()
            // Composer.Empty means no handler is held yet, so the first call always builds one.
            if (invalid || onElementClick == Composer.Empty) {
                // The handler gets ten of the eleven fields. Only disableOverlayActionButtons is
                // left out, because it feeds nothing but enabled.
                onElementClick = CustomizationOverlayClickHandler(
                    hapticFeedback,
                    activeCustomizableElement,
                    showCustomizationOverlay,
                    bottomSheetState,
                    doAction,
                    selectedClockFormatAndPosition,
                    selectedLeftShortcut,
                    selectedRightShortcut,
                    selectedWidgets,
                    selectedNotificationsToggleEnabled
                )
                app.mocking.D(onElementClick)
            }
            // The cast is needed because onElementClick's static type comes from app.mocking.J().
            // CustomizationOverlay receives 0 as its own flags.
            @Suppress("UNCHECKED_CAST")
            CustomizationOverlay(
                modifier,
                enabled,
                onElementClick as (CustomizableLockscreenElement) -> Unit,
                p2,
                0
            )
        } else {
            p2.m()
        }
    }
}
