/*
 * Composable lambda that takes a Composer and an Integer flags argument, then draws the custom
 * landing screen's top section for code 0 or its bottom section for any other code. Both sections
 * get the same stored model, action callback and modifier.
 */
package com.lanvora.headlines.v2.features.landing.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.landing.model.models.AppLandingModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LandingContentLambda implements Function2 {
    public final Function1 onAction;
    public final AppLandingModel landingModel;
    public final Modifier modifier;
    // Selects which landing section is composed.
    public final int classId;

    public LandingContentLambda(AppLandingModel appLandingModel, Function1 function1, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.landingModel = appLandingModel;
        this.onAction = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppLandingModel appLandingModel = this.landingModel;
        Modifier modifier = this.modifier;
        switch (this.classId) {
            case 0:
                ((Integer) obj2).getClass();
                CustomLandingScreenKt.TopSection(appLandingModel, this.onAction, modifier, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Any code other than 0 draws the bottom section.
                CustomLandingScreenKt.BottomSection(appLandingModel, this.onAction, modifier, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
