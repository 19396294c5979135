/*
 * Declares two suspending release waits for press gestures, exposing Density too.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {

    suspend fun awaitRelease(): Any

    suspend fun tryAwaitRelease(): Any
}
