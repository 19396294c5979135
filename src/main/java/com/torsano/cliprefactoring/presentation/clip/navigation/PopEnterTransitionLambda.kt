/*
 * Supplies the enter animation used when popping back: a 300 ms horizontal slide-in with
 * FastOutSlowInEasing, starting from the offset given by PopEnterOffsetLambda.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

object PopEnterTransitionLambda : Function1<AnimatedContentTransitionScope<*>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        return slideInHorizontally(
            animationSpec = tween(
                300,
                easing = FastOutSlowInEasing
            ),
            initialOffsetX = PopEnterOffsetLambda
        )
    }
}
