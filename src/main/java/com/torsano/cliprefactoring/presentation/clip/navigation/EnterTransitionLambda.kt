/*
 * Supplies the forward-navigation enter animation: a horizontal slide-in whose starting offset
 * comes from EnterOffsetLambda.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

object EnterTransitionLambda : Function1<AnimatedContentTransitionScope<*>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        val offsetProvider = EnterOffsetLambda

        return slideInHorizontally(
            animationSpec = tween(
                360 - 60,
                0,
                FastOutSlowInEasing
            ),
            initialOffsetX = offsetProvider
        )
    }
}
