/*
 * Decides whether search is enabled: empty results disable it, a valid input needs the keyboard or
 * query text, and false or null validity leaves it enabled.
 */
package com.torsano.ui.search

internal class SearchEnabledCombiner : suspend (Boolean?, Boolean, Boolean, Boolean) -> Boolean {

    override suspend operator fun invoke(
        valid: Boolean?,
        keyboardVisible: Boolean,
        emptyResults: Boolean,
        hasQueryText: Boolean,
    ): Boolean {
        return when {
            emptyResults -> false
            valid == true -> keyboardVisible || hasQueryText
            else -> true
        }
    }
}
