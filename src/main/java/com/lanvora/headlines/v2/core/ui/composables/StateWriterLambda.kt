/*
 * One class serves several Compose callbacks, each reading or writing a shared MutableState. The
 * argument must match the type the chosen kind casts to, or the cast throws.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

// Writes a value derived from the argument into the state; kind selects which value.
class StateWriterLambda(private val kind: Int, private val state: MutableState<Any?>) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                // The Float is cast but unused, so any call marks the state true.
                it as Float
                state.value = true
            }
            1 -> {
                val it = it as LayoutCoordinates
                state.value = it.size
            }
            // These kinds read the state instead, which must already hold a Boolean.
            2, 3 -> {
                (it as SemanticsPropertyReceiver)
                    .toggleableState =
                    if (state.value as Boolean) ToggleableState.On
                    else ToggleableState.Off
            }
            else -> {
                // Every kind above 3 stores the root position as an Offset.
                val it = it as LayoutCoordinates
                state.value = it.positionInRoot()
            }
        }
    }
}
