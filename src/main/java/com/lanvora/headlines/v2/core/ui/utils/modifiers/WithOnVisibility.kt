package com.lanvora.headlines.v2.core.ui.utils.modifiers

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Calls [onVisible] when at least half of the node lies on screen; with [triggerOnce], only the
 * first time.
 */
fun Modifier.withOnVisibility(triggerOnce: Boolean, onVisible: () -> Unit): Modifier = composed {
    val fired = remember { booleanArrayOf(false) }
    onGloballyPositioned {
        if (it.isVisibleEnough() && !(triggerOnce && fired[0])) {
            fired[0] = true
            onVisible()
        }
    }
}
