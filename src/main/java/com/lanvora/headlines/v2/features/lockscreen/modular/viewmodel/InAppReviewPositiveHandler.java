/*
 * A no-argument callback: each run builds a new
 * ModularLockscreenViewModel$handleInAppReviewPositiveAction$2$1 with arguments 2 and null, hands
 * it to the captured view model's launchIntent, and returns Unit.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InAppReviewPositiveHandler implements Function0 {
    public final ModularLockscreenViewModel viewModel;

    public InAppReviewPositiveHandler(ModularLockscreenViewModel modularLockscreenViewModel) {
        this.viewModel = modularLockscreenViewModel;
    }

    @Override
    public final Object invoke() {
        int i = ModularLockscreenViewModel.$stable;
        // A fresh instance is made per invocation, so repeated runs launch separate intents.
        ModularLockscreenViewModel$handleInAppReviewPositiveAction$2$1 modularLockscreenViewModel$handleInAppReviewPositiveAction$2$1 = new ModularLockscreenViewModel$handleInAppReviewPositiveAction$2$1(2, null);
        this.viewModel.launchIntent(modularLockscreenViewModel$handleInAppReviewPositiveAction$2$1);
        return Unit.INSTANCE;
    }
}
