/*
 * Suspends while animating the tooltip alpha to 1, picking the animation spec from two view-state
 * flags; if neither flag is set, the alpha is left untouched.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EasingFunctionsKt
import androidx.compose.animation.core.tween
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState

// Fades the customization tooltip in, depending on the view state
internal suspend fun customizationToolTipFadeEffect(
    viewState: ModularCardLockscreenViewState,
    customizationToolTipAlpha: Animatable<Float, AnimationVector1D>,
) {
    // isShowAnimatedContent wins when both flags are true, and uses a 600 ms tween with
    // EasingFunctionsKt.c().
    if (viewState.isShowAnimatedContent) {
        customizationToolTipAlpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 600,
                easing = EasingFunctionsKt.c(),
            ),
        )
    } else if (viewState.isShowCustomizeTopicsToolTip) {
        // No spec is given, so Animatable's default spring applies.
        customizationToolTipAlpha.animateTo(
            targetValue = 1f,
        )
    }
}
