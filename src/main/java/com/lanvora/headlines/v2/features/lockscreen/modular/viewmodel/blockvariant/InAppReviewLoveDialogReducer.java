/*
 * Reducer that returns a copy of the current view state with the captured love-dialog model set
 * and the boolean right after it passed true. Kind 0 targets the block view state; any other kind
 * targets the card view state. Every other slot gets null, false or 0.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant;

import com.lanvora.headlines.v2.features.inappreview.model.InAppReviewLoveDialogUiModel;
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.IntentContext;

public final class InAppReviewLoveDialogReducer implements Function1 {
    public final int kind;
    public final InAppReviewLoveDialogUiModel dialogModel;

    public InAppReviewLoveDialogReducer(InAppReviewLoveDialogUiModel inAppReviewLoveDialogUiModel, int i) {
        this.kind = i;
        this.dialogModel = inAppReviewLoveDialogUiModel;
    }

    @Override
    public final Object invoke(Object intentContext) {
        switch (this.kind) {
            case 0:
                // In the block state the dialog model is the twentieth argument after the state
                // and true is the twenty-first.
                return ModularBlockLockscreenViewState.copyWithDefaults(((ModularBlockLockscreenViewState) ((IntentContext) intentContext).a()), false, null, false, null, false, null, null, null, null, null, false, false, false, null, false, null, null, null, null, this.dialogModel, true, null, 1946157055);
            default:
                // The card state's copy takes the dialog model at position twenty-three and true
                // at twenty-four, after an int slot given 0 at twenty, so its positions differ
                // from the block branch.
                ModularCardLockscreenViewState modularCardLockscreenViewState = (ModularCardLockscreenViewState) ((IntentContext) intentContext).a();
                return ModularCardLockscreenViewState.copyWithDefaults(modularCardLockscreenViewState, false, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false, null, null, null, 0, null, null, this.dialogModel, true, false, null, false, null, -1610612737, 31);
        }
    }
}
