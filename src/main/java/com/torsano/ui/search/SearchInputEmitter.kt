/*
 * Triggers a search: non-empty query text is first selected as a suggestion, and then a freshly
 * built SearchInput is emitted to searchRequests.
 */
package com.torsano.ui.search

internal class SearchInputEmitter(private val viewModel: SearchViewModel) : suspend (SearchFilter) -> Unit {

    override suspend fun invoke(filter: SearchFilter) {
        if (!viewModel.queryText.value.isNullOrEmpty()) {
            viewModel.selectSuggestion(suggestion = viewModel.queryText.value!!)
        }
        viewModel.searchRequests.emit(viewModel.createSearchInput())
    }
}
