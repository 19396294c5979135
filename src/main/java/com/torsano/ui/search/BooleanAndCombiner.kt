/*
 * Combines two boolean flags with a logical AND, as a suspendable two-argument function.
 */
package com.torsano.ui.search

internal class BooleanAndCombiner : suspend (Boolean, Boolean) -> Boolean {

    override suspend operator fun invoke(a: Boolean, b: Boolean): Boolean {
        return a && b
    }
}
