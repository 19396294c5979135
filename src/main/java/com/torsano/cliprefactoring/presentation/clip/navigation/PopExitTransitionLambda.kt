/*
 * Supplies the exit animation used when popping back: a 300 ms horizontal slide-out with
 * FastOutSlowInEasing, ending at the offset given by PopExitOffsetLambda.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

object PopExitTransitionLambda : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        return slideOutHorizontally(
            animationSpec = tween(
                300,
                easing = FastOutSlowInEasing
            ),
            targetOffsetX = PopExitOffsetLambda
        )
    }
}
