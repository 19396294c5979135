/*
 * Sets the view model's empty-state flags from a search outcome; an empty submitted query makes
 * isEmpty null and showEmptyResults false, whatever hasResults says.
 */
package com.torsano.ui.search

internal class SearchFlagUpdater(private val viewModel: SearchViewModel) : suspend (Boolean) -> Unit {

    override suspend fun invoke(hasResults: Boolean) {
        val isQueryEmpty = viewModel.submittedQuery.value.isEmpty()
        viewModel.isEmpty.value = if (isQueryEmpty) null else !hasResults
        viewModel.showEmptyResults.value = !hasResults && !isQueryEmpty
    }
}
