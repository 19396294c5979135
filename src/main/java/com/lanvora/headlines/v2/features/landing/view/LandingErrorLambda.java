/*
 * Composable lambda that draws an error view for the stored error type. Code 0 uses the landing
 * screen's error view and any other code uses the storyteller screen's error view, and both are
 * handed the same action callback.
 */
package com.lanvora.headlines.v2.features.landing.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lanvora.headlines.v2.core.ui.error.ErrorType;
import com.lanvora.headlines.v2.features.storytellerscreen.view.StorytellerScreenViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LandingErrorLambda implements Function2 {
    // Selects which error view is composed.
    public final int classId;
    public final ErrorType errorType;
    public final Function1 onAction;

    public LandingErrorLambda(ErrorType errorType, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.errorType = errorType;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((Integer) obj2).getClass();
                CustomLandingScreenKt.ShowErrorView(this.errorType, this.onAction, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Any code other than 0 shows the storyteller error.
                StorytellerScreenViewKt.StorytellerScreenError(this.errorType, this.onAction, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
