/*
 * Replays a call to CommonKt.fullWidthRoundedActionButton with the stored label, secondary label,
 * styles, corner radius, enabled flag and click handler when invoked with a Composer. The incoming
 * Integer flag is only checked for null. The forwarded flags come from the captured changed value.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonStateComposable implements Function2 {

    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final ButtonStatesStyles styles;
    public final String secondaryLabel;
    public final float cornerRadius;
    public final Function0 onClick;
    /**
     * In invoke, the first flag word gets bit 0 set and is recomputed by updateChangedFlags.
     * changedSecond is passed on as it was captured.
     */
    public final int changed;
    public final int changedSecond;

    public ButtonStateComposable(Modifier modifier, String label, boolean enabled, ButtonStatesStyles styles, String secondaryLabel, float cornerRadius, Function0 onClick, int changed, int changedSecond) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.styles = styles;
        this.secondaryLabel = secondaryLabel;
        this.cornerRadius = cornerRadius;
        this.onClick = onClick;
        this.changed = changed;
        this.changedSecond = changedSecond;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, a captured changed of 0 is sent to updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CommonKt.fullWidthRoundedActionButton(this.modifier, this.label, this.enabled, this.styles, this.secondaryLabel, this.cornerRadius, this.onClick, composer, updateChangedFlags, this.changedSecond);
        return Unit.INSTANCE;
    }
}
