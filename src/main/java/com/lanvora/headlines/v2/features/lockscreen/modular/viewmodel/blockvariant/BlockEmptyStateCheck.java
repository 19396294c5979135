/*
 * A no-argument check that reports, as a Boolean, whether a list in the state held by the captured
 * orbit Syntax is empty. Kind 0 reads the block state's content blocks; any other kind reads the
 * card state's carousel cards. The state is read on each invoke, so the answer follows later state
 * changes.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant;

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel;
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState;

import kotlin.jvm.functions.Function0;

import org.orbitmvi.orbit.syntax.Syntax;

public final class BlockEmptyStateCheck implements Function0 {
    public final int kind;
    public final Syntax syntax;

    public BlockEmptyStateCheck(Syntax syntax, int i) {
        this.kind = i;
        this.syntax = syntax;
    }

    @Override
    public final Object invoke() {
        Syntax syntax = this.syntax;
        switch (this.kind) {
            case 0:
                int i = ModularBlockLockscreenViewModel.$stable;
                return Boolean.valueOf(((ModularBlockLockscreenViewState) syntax.getState()).getContentBlocks().isEmpty());
            default:
                ModularCardLockscreenViewModel.Companion companion = ModularCardLockscreenViewModel.Companion;
                // Every kind other than 0 takes this branch, not only 1. The cast throws
                // ClassCastException if the state is a block state.
                return Boolean.valueOf(((ModularCardLockscreenViewState) syntax.getState()).getCarouselCards().isEmpty());
        }
    }
}
