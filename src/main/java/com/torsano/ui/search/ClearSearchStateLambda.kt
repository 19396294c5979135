/*
 * Resets the four loading flags on the fragment's current view model to false, then asks the
 * fragment to clear its results.
 */
package com.torsano.ui.search

internal class ClearSearchStateLambda(private val fragment: SearchFragment) {
    suspend operator fun invoke(unit: Unit) {
        // clear loading flags 
        fragment.viewModelFlow.value.isSearching.value = false
        fragment.viewModelFlow.value.isLoadingSuggestions.value = false
        fragment.viewModelFlow.value.isLoadingResults.value = false
        fragment.viewModelFlow.value.isFilterLoading.value = false

        fragment.clearResults()
    }
}
