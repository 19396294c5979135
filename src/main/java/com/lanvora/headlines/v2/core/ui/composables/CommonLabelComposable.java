/*
 * Stores the arguments of CommonKt.dialogCheckboxRow, including the MutableState that holds the
 * checked value, and replays that call when invoked with a Composer and a flag Integer. The row's
 * text, paddings, horizontal alignment, checkbox colors and enabled flag are passed through
 * unchanged.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommonLabelComposable implements Function2 {

    public final String text;
    /**
     * The reference is passed along, so the row works on the caller's own state object rather than
     * a snapshot of its value.
     */
    public final MutableState state;
    public final Modifier modifier;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Alignment.Horizontal alignment;
    public final CheckboxColors colors;
    public final boolean enabled;
    /**
     * In invoke, changed gets bit 0 set and goes through updateChangedFlags, while flags is handed
     * over untouched.
     */
    public final int changed;
    public final int flags;

    public CommonLabelComposable(String text, MutableState state, Modifier modifier, float horizontalPadding, float verticalPadding, Alignment.Horizontal alignment, CheckboxColors colors, boolean enabled, int changed, int flags) {
        this.text = text;
        this.state = state;
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.alignment = alignment;
        this.colors = colors;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CommonKt.dialogCheckboxRow(this.text, this.state, this.modifier, this.horizontalPadding, this.verticalPadding, this.alignment, this.colors, this.enabled, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
