/*
 * Adapts a stored no-argument callback into a function object that forwards every invocation to
 * it.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

class CallbackWrapperLambda(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
