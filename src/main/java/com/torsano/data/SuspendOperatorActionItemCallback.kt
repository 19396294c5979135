/*
 * Wraps a plain ActionItem2 handler so it can be called as a suspending function.
 */
package com.torsano.data

import com.torsano.ui.common.ActionItem2

internal class SuspendOperatorActionItemCallback(private val action: (ActionItem2) -> Unit) {

    suspend operator fun invoke(item: ActionItem2) {
        action(item)
    }
}
