/*
 * Replays a timeAndDateLookahead call using the captured lookahead scope, preview and 24-hour
 * flags, clock format, a LocalDateTime and the editable flag. The int stored as changedFlags is
 * not used as a change mask here. It is forwarded as an ordinary sixth argument, and the mask is
 * always the fixed value 49 passed through updateChangedFlags.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.LookaheadScope;

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeAndDateLookaheadComposable implements Function2 {
    public final LookaheadScope lookaheadScope;
    public final boolean isPreview;
    public final ClockFormatAndPosition clockFormat;
    public final boolean is24HourFormat;
    /**
     * The LocalDateTime captured at construction is reused on every invoke, so each replay sees
     * the same moment rather than the current time.
     */
    public final LocalDateTime now;
    public final int changedFlags;
    public final boolean isEditable;

    // The trailing flags argument is not stored.
    public TimeAndDateLookaheadComposable(LookaheadScope lookaheadScope, boolean isPreview, ClockFormatAndPosition clockFormat, boolean is24HourFormat, LocalDateTime now, int changedFlags, boolean isEditable, int extraFlags) {
        this.lookaheadScope = lookaheadScope;
        this.isPreview = isPreview;
        this.clockFormat = clockFormat;
        this.is24HourFormat = is24HourFormat;
        this.now = now;
        this.changedFlags = changedFlags;
        this.isEditable = isEditable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // The Composer goes after isEditable and before the fixed mask. The first argument must be
        // a Composer or the cast throws.
        TimeAndDateConfigurableKt.timeAndDateLookahead(this.lookaheadScope, this.isPreview, this.clockFormat, this.is24HourFormat, this.now, this.changedFlags, this.isEditable, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
