/*
 * Applies a new search input to the fragment: it resets the view model's four loading flags and
 * replaces the fragment's searchInputs value with the input.
 */
package com.torsano.ui.search

import kotlinx.coroutines.flow.update

internal class SearchInputCollector(private val fragment: SearchFragment) {

    suspend operator fun invoke(it: SearchInput) {
        // An input equal to the empty input is ignored entirely, so neither the flags nor
        // searchInputs change.
        if(it != SearchInput.getEmpty()) {
            fragment.viewModelFlow.value.isSearching.value = false
            fragment.viewModelFlow.value.isLoadingSuggestions.value = false
            fragment.viewModelFlow.value.isLoadingResults.value = false
            fragment.viewModelFlow.value.isFilterLoading.value = false
            fragment.searchInputs.update { _ ->  it }
        }
    }
}
