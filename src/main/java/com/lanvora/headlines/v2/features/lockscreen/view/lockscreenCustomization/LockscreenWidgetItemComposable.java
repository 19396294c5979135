/*
 * Replays a lockscreenWidgetOption call with the values captured at construction: the modifier,
 * colour, widget config, enabled and selected flags, selected id and three callbacks. No change
 * mask is kept. invoke therefore supplies updateChangedFlags(1) whatever the constructor received
 * and whatever invoke's own second argument holds.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LockscreenWidgetItemComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final WidgetConfigModel widgetConfig;
    public final boolean isEnabled;
    public final boolean isSelected;
    /**
     * selectedId is a boxed Long, so null is stored and forwarded as is; nothing here checks it.
     */
    public final Long selectedId;
    public final Function1 onSelect;
    public final Function1 onValueChange;
    public final Function0 onDismiss;

    // The trailing flags argument is not stored.
    public LockscreenWidgetItemComposable(Modifier modifier, long color, WidgetConfigModel widgetConfig, boolean isEnabled, boolean isSelected, Long selectedId, Function1 onSelect, Function1 onValueChange, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.color = color;
        this.widgetConfig = widgetConfig;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // Because the mask is the constant 1, every replay passes the same mask regardless of the
        // original call's flags. The Composer must be invoke's first argument or the cast throws.
        LockscreenWidgetsCustomizationKt.lockscreenWidgetOption(this.modifier, this.color, this.widgetConfig, this.isEnabled, this.isSelected, this.selectedId, this.onSelect, this.onValueChange, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
