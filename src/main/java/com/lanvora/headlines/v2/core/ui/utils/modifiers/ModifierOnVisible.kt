/*
 * Provides Compose modifiers that report when a node has been on screen enough. A node counts as
 * visible enough when at least half of its area lies inside the root bounds. evaluateVisibility
 * and VisibilityChangeCallback, used by trackVisibilityComposed, both wait
 * MIN_IMPRESSION_SCREEN_TIME_MS before reporting. trackVisibilityPositioned reports at once on
 * each positioning pass. Only the last two skip nodes whose interaction info is already in the
 * store.
 */
package com.lanvora.headlines.v2.core.ui.utils.modifiers

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

private const val INVALIDATE_DELAY = 100L
private const val MIN_IMPRESSION_SCREEN_TIME_MS = 1000L
private const val MIN_IMPRESSION_VISIBILITY_FRACTION = 0.5F
private const val MIN_OPPORTUNITY_VISIBILITY_SIZE = 1

fun Modifier.evaluateVisibility(
    triggerOnce: Boolean,
    onVisible: () -> Unit
): Modifier = composed {
    val view = LocalView.current
    val isVisibleState = remember { mutableStateOf(false) }
    if (isVisibleState.value) {
        // The effect runs while isVisibleState stays true. If the flag turns false, the effect
        // leaves composition and its wait is cancelled. When the flag turns true again, a fresh
        // one-second wait starts.
        LaunchedEffect(key1 = null) {
            launch {
                delay(MIN_IMPRESSION_SCREEN_TIME_MS)
                // After the delay, only view.isShown is checked again, not the node's visible
                // fraction.
                if (view.isShown) {
                    onVisible()
                }
            }
        }
    }
    onGloballyPositioned { isVisibleState.value = it.isVisibleEnough() }
}

// Area in px of this node that lies within the bounds of the root
internal fun LayoutCoordinates.visibleFraction(): Float {
    // A detached node reports zero visible area.
    if (!isAttached) return 0f
    // Because clipBounds is true, the box is cut to the root's bounds, and the result is an area
    // in px. For example, a 200x100 node with 60 px off screen vertically gives 200 * 40 = 8000.
    val visibleSize = findRootCoordinates().localBoundingBoxOf(this, true).size
    return visibleSize.width * visibleSize.height
}

internal fun LayoutCoordinates.isVisibleEnough(): Boolean {
    if (!isAttached) return false
    val size = size
    // For the 200x100 node above, 8000 / 20000 = 0.4, which is below 0.5, so the result is false.
    // For a zero-size node, 0 / 0 gives NaN, which also compares false.
    return visibleFraction() / (size.width * size.height) >= MIN_IMPRESSION_VISIBILITY_FRACTION
}

fun Modifier.trackVisibilityPositioned(
    screenInteractionStore: ScreenInteractionStore,
    interactionInfo: ScreenInteractionStore.InteractionInfo?,
    impressionCallback: (() -> Unit)?
): Modifier = then(
    Modifier.onGloballyPositioned { coordinates ->
        if (!screenInteractionStore.contains(interactionInfo) && coordinates.isVisibleEnough()) {
            // There is no delay here, so the callback can fire on every positioning pass until the
            // store contains interactionInfo.
            impressionCallback?.invoke()
        }
    }
)

fun Modifier.trackVisibilityComposed(
    screenInteractionStore: ScreenInteractionStore,
    interactionInfo: ScreenInteractionStore.InteractionInfo?,
    onVisible: () -> Unit
): Modifier {
    return composed {
        // The job is remembered across recompositions, so each positioning pass sees whether a
        // timer is already running.
        val jobState = remember { mutableStateOf<Job?>(null) }
        val scope = rememberCoroutineScope()
        onGloballyPositioned(
            VisibilityChangeCallback(
                store = screenInteractionStore,
                info = interactionInfo,
                jobState = jobState,
                scope = scope,
                onVisible = onVisible
            )
        )
    }
}

internal fun CoroutineScope.launchVisibilityJob(
    onCompleted: () -> Unit
): Job = launch {
    delay(MIN_IMPRESSION_SCREEN_TIME_MS)
    Timber.d("Visibility job finish, active: ${this.isActive}")
    // A cancelled job normally exits by throwing from delay. This check covers cancellation that
    // arrives just after the delay ends.
    if (isActive) {
        onCompleted()
        Timber.d("Visibility job - onVisible()")
    }
}
