package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

// reset drag delta value after a short delay
internal suspend fun dragDeltaResetEffect(
    dragDeltaState: MutableFloatState,
) {
    // Held 250 ms so the last drag delta stays visible briefly before it goes back to zero.
    delay(250L)
    dragDeltaState.floatValue = 0f
}
