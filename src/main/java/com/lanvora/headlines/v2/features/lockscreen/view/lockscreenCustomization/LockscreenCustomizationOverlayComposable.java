/*
 * Captures every argument of a lockscreenCustomizationOverlay call so the call can be replayed
 * later with a Composer. The constructor only stores thirteen values plus the int changedFlags.
 * invoke calls LockscreenCustomizationOverlayKt.lockscreenCustomizationOverlay with those values
 * in their original order and appends a change mask derived from changedFlags. All fields are
 * final, so repeated invokes always pass the same references.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition;
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel;
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LockscreenCustomizationOverlayComposable implements Function2 {
    public final Modifier modifier;
    public final MutableState selectedClockState;
    public final MutableState selectedWidgetState;
    public final LockScreenBottomContentStyle contentStyle;
    public final ClockFormatAndPosition clockFormatAndPosition;
    public final BottomShortcut startShortcut;
    public final BottomShortcut endShortcut;
    public final WidgetsCustomizationModel widgetsCustomization;
    public final State uiState;
    public final boolean showPreview;
    public final List widgetList;
    public final String label;
    public final Function1 onChange;
    public final int changedFlags;

    public LockscreenCustomizationOverlayComposable(Modifier modifier, MutableState selectedClockState, MutableState selectedWidgetState, LockScreenBottomContentStyle contentStyle, ClockFormatAndPosition clockFormatAndPosition, BottomShortcut startShortcut, BottomShortcut endShortcut, WidgetsCustomizationModel widgetsCustomization, State uiState, boolean showPreview, List widgetList, String label, Function1 onChange, int changedFlags) {
        this.modifier = modifier;
        this.selectedClockState = selectedClockState;
        this.selectedWidgetState = selectedWidgetState;
        this.contentStyle = contentStyle;
        this.clockFormatAndPosition = clockFormatAndPosition;
        this.startShortcut = startShortcut;
        this.endShortcut = endShortcut;
        this.widgetsCustomization = widgetsCustomization;
        this.uiState = uiState;
        this.showPreview = showPreview;
        this.widgetList = widgetList;
        this.label = label;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument must be a Composer and the second a non-null Number. Otherwise the cast
     * throws ClassCastException, or the unboxing throws NullPointerException. The method always
     * returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // Bit 0 is forced on before the mask goes through updateChangedFlags. For example, a
        // stored 6 (binary 110) becomes 7 (111), and a mask that already has bit 0 set is
        // unchanged.
        int i = this.changedFlags | 1;
        // The Composer follows onChange and the adjusted mask comes last. Adding or reordering a
        // parameter of lockscreenCustomizationOverlay needs the same change here and in the
        // constructor, or arguments land in the wrong slots.
        LockscreenCustomizationOverlayKt.lockscreenCustomizationOverlay(this.modifier, this.selectedClockState, this.selectedWidgetState, this.contentStyle, this.clockFormatAndPosition, this.startShortcut, this.endShortcut, this.widgetsCustomization, this.uiState, this.showPreview, this.widgetList, this.label, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
