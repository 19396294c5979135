/*
 * Combines two boolean flags with a logical OR, as a suspendable two-argument function.
 */
package com.torsano.ui.search

internal class BooleanOrCombiner : suspend (Boolean, Boolean) -> Boolean {

    override suspend operator fun invoke(a: Boolean, b: Boolean): Boolean {
        return a || b
    }
}
