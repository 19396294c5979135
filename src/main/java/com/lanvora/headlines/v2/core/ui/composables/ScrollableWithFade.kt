/*
 * Wraps composable content in a vertically scrolling box and can overlay 40dp gradient fades on
 * its top and bottom edges, depending on the scroll position. ScrollableWithFade remembers one
 * ScrollState. It hands that state both to verticalScroll on an inner box and to
 * FadeScrollGradient, so the fades track the same position the content scrolls by.
 * ScrollableWithoutFade skips the overlay and scrolls with either a state the caller supplies or
 * its own.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Needs a BoxScope because it positions its fades with align, so it must be called inside a Box
 * that covers the scrolled area.
 */
@Composable
fun BoxScope.FadeScrollGradient(
    state: ScrollState,
    color: Color
) {
    // Top fade is shown once the content has been scrolled away from the start
    if (state.value != 0) {
        Spacer(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(40.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(color, Color.Transparent)
                    )
                )
        )
    }
    // Bottom fade is shown while there is still content below
    if (state.maxValue != state.value) {
        // When the content fits without scrolling, maxValue and value are both 0, so neither fade
        // is drawn.
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(40.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, color)
                    )
                )
        )
    }
}

@Composable
fun ScrollableWithFade(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    content: @Composable () -> Unit
) {
    val state = rememberScrollState()
    Box(modifier = modifier) {
        Box(
            modifier = Modifier.verticalScroll(
                state = state,
            ),
        ) {
            content()
        }
        // Called after the scrolling box so the fades are placed above the content in the outer
        // Box.
        FadeScrollGradient(state, color)
    }
}

@Composable
fun ScrollableWithoutFade(
    modifier: Modifier = Modifier,
    state: ScrollState? = null,
    content: @Composable () -> Unit
) {
    // A state passed in by the caller lets it read or drive the scroll position; otherwise a local
    // state is remembered across recompositions.
    val scrollState = state ?: rememberScrollState()
    Box(modifier = modifier) {
        Box(
            modifier = Modifier.verticalScroll(
                state = scrollState,
            ),
        ) {
            content()
        }
    }
}
