/*
 * Reads the current value of a Lottie animation state as a boxed Float. All three code paths do
 * the same conversion, so the code does not change the result.
 */
package com.lanvora.headlines.v2.features.landing.view;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressReader implements Function0 {
    public final int classId;
    public final LottieAnimationState animationState;

    public LottieProgressReader(LottieAnimatable animatable, int i) {
        this.classId = i;
        // The constructor takes a LottieAnimatable but stores it as the broader
        // LottieAnimationState, which is all invoke reads.
        this.animationState = animatable;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Going through Number.floatValue() accepts whatever numeric type the state's
                // value holds.
                return Float.valueOf(((Number) this.animationState.getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number) this.animationState.getValue()).floatValue());
            default:
                return Float.valueOf(((Number) this.animationState.getValue()).floatValue());
        }
    }
}
