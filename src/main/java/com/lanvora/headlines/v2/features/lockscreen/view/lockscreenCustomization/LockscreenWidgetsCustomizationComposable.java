/*
 * Stores the arguments of a lockscreenWidgetsTray call together with two int masks and replays the
 * call through invoke. The stored arguments are the title, colour, option list, checked and
 * enabled flags, selected id, the select, value-change and close callbacks, and a horizontal
 * alignment. invoke needs a Composer as its first argument. It forwards everything in declaration
 * order, with the Composer inserted before the two masks.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LockscreenWidgetsCustomizationComposable implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final long color;
    public final List options;
    public final boolean isChecked;
    public final boolean isEnabled;
    /**
     * A null selectedId is stored and forwarded unchanged.
     */
    public final Long selectedId;
    public final Function1 onSelect;
    public final Function1 onValueChange;
    public final Function0 onClose;
    public final Alignment.Horizontal alignment;
    public final int changedFlags;
    public final int extraChangedFlags;

    public LockscreenWidgetsCustomizationComposable(Modifier modifier, String title, long color, List options, boolean isChecked, boolean isEnabled, Long selectedId, Function1 onSelect, Function1 onValueChange, Function0 onClose, Alignment.Horizontal alignment, int changedFlags, int extraChangedFlags) {
        this.modifier = modifier;
        this.title = title;
        this.color = color;
        this.options = options;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.onValueChange = onValueChange;
        this.onClose = onClose;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // Only the first mask gets bit 0 forced on, so for example 8 becomes 9. extraChangedFlags
        // goes through untouched as the last argument.
        int i = this.changedFlags | 1;
        // The Composer sits between alignment and the masks. Keep this order in step with
        // lockscreenWidgetsTray's parameters and with the constructor whenever either changes.
        LockscreenWidgetsCustomizationKt.lockscreenWidgetsTray(this.modifier, this.title, this.color, this.options, this.isChecked, this.isEnabled, this.selectedId, this.onSelect, this.onValueChange, this.onClose, this.alignment, composer, RecomposeScopeImplKt.updateChangedFlags(i), this.extraChangedFlags);
        return Unit.INSTANCE;
    }
}
