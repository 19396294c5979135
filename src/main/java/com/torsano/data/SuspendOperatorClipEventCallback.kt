/*
 * Wraps a plain ClipEvent handler so it can be called as a suspending function.
 */
package com.torsano.data

import com.torsano.ui.common.ClipEvent

internal class SuspendOperatorClipEventCallback(private val action: (ClipEvent) -> Unit) {

    suspend operator fun invoke(item: ClipEvent) {
        action(item)
    }
}
