/*
 * Replays a timeAndDateConfigurable call from captured values: the modifier, the clock format and
 * position, and the preview, 24-hour and editable flags. invoke casts its first argument to
 * Composer and passes the stored values along with a mask derived from changedFlags.
 * extraChangedFlags follows unchanged.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeAndDateConfigurableComposable implements Function2 {
    public final Modifier modifier;
    public final ClockFormatAndPosition clockFormat;
    public final boolean isPreview;
    public final boolean is24HourFormat;
    public final boolean isEditable;
    public final int changedFlags;
    public final int extraChangedFlags;

    public TimeAndDateConfigurableComposable(Modifier modifier, ClockFormatAndPosition clockFormat, boolean isPreview, boolean is24HourFormat, boolean isEditable, int changedFlags, int extraChangedFlags) {
        this.modifier = modifier;
        this.clockFormat = clockFormat;
        this.isPreview = isPreview;
        this.is24HourFormat = is24HourFormat;
        this.isEditable = isEditable;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // Forcing bit 0 on turns a stored 2 into 3 before updateChangedFlags, while a value with
        // bit 0 already set passes through as is.
        int i = this.changedFlags | 1;
        // The boolean order isPreview, is24HourFormat, isEditable must match
        // timeAndDateConfigurable exactly, because swapped booleans still compile.
        TimeAndDateConfigurableKt.timeAndDateConfigurable(this.modifier, this.clockFormat, this.isPreview, this.is24HourFormat, this.isEditable, composer, RecomposeScopeImplKt.updateChangedFlags(i), this.extraChangedFlags);
        return Unit.INSTANCE;
    }
}
