/*
 * Holds the arguments of a notificationTray call and replays it when invoked with a Composer.
 * invoke passes the stored list, modifier, three booleans and corner radius to
 * LockscreenNotificationsCustomizationKt.notificationTray. These are followed by the Composer, a
 * mask built from changedFlags, and extraChangedFlags as given.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LockscreenNotificationsCustomizationComposable implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isVisible;
    public final float cornerRadius;
    public final int changedFlags;
    public final int extraChangedFlags;

    public LockscreenNotificationsCustomizationComposable(List items, Modifier modifier, boolean isEnabled, boolean isSelected, boolean isVisible, float cornerRadius, int changedFlags, int extraChangedFlags) {
        this.items = items;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.cornerRadius = cornerRadius;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    /**
     * The first argument must be a Composer and the second a non-null Number, or the cast or
     * unboxing throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // Bit 0 is set before updateChangedFlags, so a stored 4 becomes 5 while a stored 5 stays
        // 5. extraChangedFlags is forwarded without this adjustment.
        int i = this.changedFlags | 1;
        LockscreenNotificationsCustomizationKt.notificationTray(this.items, this.modifier, this.isEnabled, this.isSelected, this.isVisible, this.cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(i), this.extraChangedFlags);
        return Unit.INSTANCE;
    }
}
