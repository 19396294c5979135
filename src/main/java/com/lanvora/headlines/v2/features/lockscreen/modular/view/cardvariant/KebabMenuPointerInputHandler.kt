/*
 * Pointer input handler for the kebab menu. On each invoke it builds a long-press action and a tap
 * handler from the values captured at construction. It then hands both to
 * detectTapGesturesWithLongPressDuration together with the configured long-press duration.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lanvora.headlines.v2.core.ui.composables.detectTapGesturesWithLongPressDuration
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

internal class KebabMenuPointerInputHandler(
    private val viewState: ModularCardLockscreenViewState,
    private val lockscreenCustomizationStates: LockscreenCustomizationStates,
    private val hapticFeedback: HapticFeedback,
    private val doAction: (LockScreenAction) -> Unit,
    private val showKebabMenu: MutableState<Boolean>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Null when either the overlay config or its long-press config is missing; the value is
        // passed through as is.
        val longPressDuration = viewState.customizationOverlayConfig?.longPressConfig?.duration
        // Despite its name, this holds the long-press action and is wired to onLongPress; taps go
        // to KebabMenuTapHandler.
        val onTap: () -> Unit = LongPressHapticAction(
            hapticFeedback = hapticFeedback,
            states = lockscreenCustomizationStates,
            viewState = viewState,
            doAction = doAction,
        )
        // viewState is fixed at construction, so a changed state reaches these handlers only
        // through a new handler instance.
        return detectTapGesturesWithLongPressDuration(
            longPressDurationInMillis = longPressDuration,
            onLongPress = { onTap() },
            onTap = KebabMenuTapHandler(
                showKebabMenu = showKebabMenu,
                doAction = doAction,
                viewState = viewState,
            ),
        )
    }
}
