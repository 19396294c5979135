/*
 * Captures every argument of ButtonsKt.coloredTextButton so the call can be replayed later as a
 * Function2 taking a Composer and a changed-flags Integer. invoke casts the Composer, checks the
 * Integer only for null, and forwards the stored values with recomputed flags.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final float borderWidth;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Holds the flag bits from the original call. invoke sets bit 0 on this value before passing
     * it through updateChangedFlags, while defaultFlags is forwarded unchanged.
     */
    public final int changed;
    public final int defaultFlags;

    public ButtonComposableLambda(Modifier modifier, String text, long containerColor, long contentColor, long borderColor, long disabledColor, float borderWidth, boolean enabled, Function0 onClick, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, a changed value of 6 becomes 7 before the library recomputes it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ButtonsKt.coloredTextButton(this.modifier, this.text, this.containerColor, this.contentColor, this.borderColor, this.disabledColor, this.borderWidth, this.enabled, this.onClick, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
