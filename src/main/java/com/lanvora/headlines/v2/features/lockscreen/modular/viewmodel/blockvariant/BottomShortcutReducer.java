/*
 * Reducer that copies the current lockscreen view state with the captured BottomShortcut placed in
 * one slot chosen by kind. Kinds 0 and 1 work on the block view state; kind 2 and any other value
 * work on the card view state. Within each pair the shortcut lands in the seventh or the eighth
 * argument after the state, and the other slots get null, false or 0.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant;

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState;
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.IntentContext;

public final class BottomShortcutReducer implements Function1 {
    public final int kind;
    public final BottomShortcut shortcut;

    public BottomShortcutReducer(BottomShortcut bottomShortcut, int i) {
        this.kind = i;
        this.shortcut = bottomShortcut;
    }

    @Override
    public final Object invoke(Object intentContext) {
        // kind fixes both the state type and the slot. If the value from the context is not of the
        // state type the branch expects, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ModularBlockLockscreenViewState.copyWithDefaults(((ModularBlockLockscreenViewState) ((IntentContext) intentContext).a()), false, null, false, null, false, null, this.shortcut, null, null, null, false, false, false, null, false, null, null, null, null, null, false, null, 2147482623);
            case 1:
                return ModularBlockLockscreenViewState.copyWithDefaults(((ModularBlockLockscreenViewState) ((IntentContext) intentContext).a()), false, null, false, null, false, null, null, this.shortcut, null, null, false, false, false, null, false, null, null, null, null, null, false, null, 2147481599);
            case 2:
                return ModularCardLockscreenViewState.copyWithDefaults(((ModularCardLockscreenViewState) ((IntentContext) intentContext).a()), false, null, null, false, null, null, this.shortcut, null, null, null, false, false, false, false, null, false, null, null, null, 0, null, null, null, false, false, null, false, null, -2049, 31);
            // Any kind above 2 lands here, not only 3. For example, kind 7 puts the shortcut in
            // the card state's eighth slot.
            default:
                return ModularCardLockscreenViewState.copyWithDefaults(((ModularCardLockscreenViewState) ((IntentContext) intentContext).a()), false, null, null, false, null, null, null, this.shortcut, null, null, false, false, false, false, null, false, null, null, null, 0, null, null, null, false, false, null, false, null, -4097, 31);
        }
    }
}
