/*
 * Supplies the forward-navigation exit animation: a horizontal slide-out whose target offset comes
 * from ExitOffsetLambda.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

object ExitTransitionLambda : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        val offsetProvider = ExitOffsetLambda

        return slideOutHorizontally(
            animationSpec = tween(
                360 - 60,
                0,
                FastOutSlowInEasing
            ),
            targetOffsetX = offsetProvider
        )
    }
}
