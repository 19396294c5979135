/*
 * Restarts a placeholder composable: the lambda keeps the width, modifier, label size and flags of
 * one modularPlaceholderText call, and when Compose invokes it with a composer it calls that
 * function again with the same captured values.
 */
package com.lanvora.lib.ads;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdPlaceholderContentLambda implements Function2 {
    public final float adPlaceholderWidth;
    public final Modifier modifier;
    public final float labelDp;
    public final int changed;
    public final int defaultFlags;

    public AdPlaceholderContentLambda(float adPlaceholderWidth, Modifier modifier, float labelDp, int changed, int defaultFlags) {
        this.adPlaceholderWidth = adPlaceholderWidth;
        this.modifier = modifier;
        this.labelDp = labelDp;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Integer) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        // The incoming changedFlags argument is ignored; the captured flags get bit 0 set and pass
        // through updateChangedFlags, while the captured default mask is forwarded unchanged.
        AdPlaceholdersKt.modularPlaceholderText(this.adPlaceholderWidth, this.modifier, this.labelDp, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    }
}
