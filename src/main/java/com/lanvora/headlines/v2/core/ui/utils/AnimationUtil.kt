/*
 * Holds the shared Compose animation specs: a content-swap transform, a dialog transform and a
 * pop-in enter transition. The two transforms are built once as top-level values and returned by
 * their getters, while enterTransition builds a new spec on each call.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith

const val DISCOVERY_TRANSITION_DURATION = 600
private const val dialogFadeInDuration = 45
private const val dialogScaleInitialRatio = 0.8f

/**
 * Control points (0,0) and (0,1) make the curve rise steeply at first and then flatten toward the
 * end.
 */
private val easeOut: CubicBezierEasing = CubicBezierEasing(
    0.0f,
    0.0f,
    0.0f,
    1.0f,
)

/**
 * The incoming content fades in and grows from 0.92 over 220 ms after a 90 ms delay, so the
 * outgoing 90 ms fade has finished before the new content appears.
 */
private val defaultAnimatedContentTransitionSpec: ContentTransform =
    fadeIn(
        animationSpec = tween(durationMillis = 220, delayMillis = 90, easing = FastOutSlowInEasing),
    ) + scaleIn(initialScale = 0.92f, animationSpec = tween(220, 90, easing = FastOutSlowInEasing)) togetherWith
        fadeOut(animationSpec = tween(durationMillis = 90, easing = FastOutSlowInEasing))

/**
 * Only the fade-in has a set 45 ms duration; the scale-in from 0.8 and the whole exit use
 * Compose's default specs.
 */
private val dialogTransition: ContentTransform =
    fadeIn(
        animationSpec = tween(
            durationMillis = dialogFadeInDuration,
            easing = FastOutSlowInEasing,
        ),
    ) + scaleIn(
        initialScale = dialogScaleInitialRatio,
    ) togetherWith
        scaleOut() + fadeOut()

fun getDefaultAnimatedContentTransitionSpec() = defaultAnimatedContentTransitionSpec
fun getDialogTransition() = dialogTransition

fun enterTransition(): EnterTransition =
    fadeIn(
        animationSpec = keyframes {
            durationMillis = 100
            // Opacity reaches 0.5 at 50 ms and 1 at 100 ms, while the scale from 0.8 runs for 200
            // ms, so the element keeps growing after it is fully opaque.
            0.5f at 50
        },
    ) + scaleIn(
        initialScale = 0.80f,
        animationSpec = tween(200, 0, easeOut),
    )
