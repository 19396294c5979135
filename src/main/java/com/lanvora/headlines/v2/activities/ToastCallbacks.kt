package com.lanvora.headlines.v2.activities

import androidx.compose.runtime.MutableState
import com.lanvora.headlines.v2.core.ui.composables.ToastMessage

/** Shows a toast: puts the message into the destination's toast state. */
class ToastStateCallback(private val state: MutableState<ToastMessage?>, private val kind: Int) : (ToastMessage) -> Unit {
    override fun invoke(message: ToastMessage) {
        state.value = message
    }
}

/** Hides the toast once it has been shown. */
class ToastDismissCallback(private val state: MutableState<ToastMessage?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
