/*
 * Visible only when suggestions are showing along with query text or loading, that is,
 * showingSuggestions && (hasQueryText || showingLoading).
 */
package com.torsano.ui.search

internal class SearchVisibilityCombiner : suspend (Boolean, Boolean, Boolean) -> Boolean {

    override suspend operator fun invoke(
        showingSuggestions: Boolean,
        hasQueryText: Boolean,
        showingLoading: Boolean,
    ): Boolean {
        return (showingSuggestions && hasQueryText) || (showingSuggestions && showingLoading)
    }
}
