/*
 * Builds a composable lambda for an animated-visibility scope that crossfades between the
 * placeholder and the item content, using a tween of the given length.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * isLoading is captured when the lambda is built, so the crossfade only sees a changed flag once a
 * new lambda is built.
 */
fun loadingCrossfadeContent(
    fadeDurationMillis: Int,
    isLoading: Boolean,
    placeholderContent: @Composable () -> Unit,
    itemContent: @Composable () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val animationSpec = remember(fadeDurationMillis) { tween<Float>(fadeDurationMillis) }
    Crossfade(
        targetState = isLoading,
        animationSpec = animationSpec,
        label = "loading_crossfade",
    ) { loading ->
        if (loading) placeholderContent() else itemContent()
    }
}
