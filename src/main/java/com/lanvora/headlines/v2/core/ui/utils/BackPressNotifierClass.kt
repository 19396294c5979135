package com.lanvora.headlines.v2.core.ui.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Passes a back press from the screen's back handler on to the composables below it.
 */
class BackPressNotifier {
    private val _backPresses = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val backPresses: SharedFlow<Unit> = _backPresses.asSharedFlow()

    fun notifyBackPress() {
        _backPresses.tryEmit(Unit)
    }
}
