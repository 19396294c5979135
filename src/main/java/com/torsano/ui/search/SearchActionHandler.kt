/*
 * Routes each SearchAction from the search UI to the SearchFragment, mostly by setting flags on
 * its view model and calling view-model methods, plus analytics for filter and suggestion taps.
 * The handler keeps no state of its own; every branch reads and writes fragment.viewModel, so the
 * order of assignments inside a branch decides what later calls in that branch observe.
 */
package com.torsano.ui.search

import androidx.core.view.WindowInsetsCompat
import com.torsano.domain.entities.ClosedReason
import com.torsano.ui.compose.search.SearchAction

internal class SearchActionHandler(private val fragment: SearchFragment) : (SearchAction) -> Unit {

    override fun invoke(action: SearchAction) {
        when (action) {
            SearchAction.BackButton -> {
                // closedReason is set before onBackPressed, so the back handling already sees
                // BACK_BUTTON_TAPPED.
                fragment.closedReason = ClosedReason.BACK_BUTTON_TAPPED
                fragment.requireActivity().onBackPressed()
            }

            SearchAction.ClearClick -> {
                // Suggestions are hidden and the request flag cleared before clearSearch runs.
                fragment.viewModel.suggestionsVisible.value = false
                fragment.viewModel.isSearchRequested.value = false
                fragment.viewModel.clearSearch()
            }

            SearchAction.OnSearchFiltersClick -> {
                // Filters open only when U returns null for the "filters" tag; otherwise the tap
                // does nothing, not even the analytics event.
                if (fragment.childFragmentManager.U("filters") == null) {
                    fragment.analytics.onOpenFiltersClick(
                        fragment.viewModel.isSuggestionSelected.value,
                        initialInput = fragment.viewModel.submittedInput.value,
                        searchTerm = fragment.viewModel.createSearchInput().searchQuery,
                        searchFilter = fragment.viewModel.searchFilter.value
                    )
                    fragment.viewModel.isSearchRequested.value = false
                    fragment.showSearchFilters()
                }
            }

            is SearchAction.OnSearchTriggered -> {
                val isButtonTriggered = action.isButtonTriggered
                // These three flags are cleared even when the query is empty and the branch does
                // nothing else.
                fragment.viewModel.suggestionsVisible.value = false
                fragment.viewModel.isSearching.value = false
                fragment.viewModel.hasPendingSearch.value = false
                if (fragment.viewModel.createSearchInput().searchQuery.isNotEmpty()) {
                    fragment.viewModel.submittedInput.value =
                        fragment.viewModel.createSearchInput().searchQuery
                    // A button trigger marks the search as requested and clears filtering and
                    // loading; any other trigger clears the request and suggestion-selected flags
                    // instead.
                    if (isButtonTriggered) {
                        fragment.viewModel.isSearchRequested.value = true
                        fragment.viewModel.isFiltering.value = false
                        fragment.viewModel.isLoading.value = false
                    } else {
                        fragment.viewModel.isSearchRequested.value = false
                        fragment.viewModel.isSuggestionSelected.value = false
                    }
                    val text = fragment.viewModel.queryText.value
                    // Example: with queryText "cats" and lastSuggestionText "cats" the search is
                    // triggered directly, while "dogs" goes through selectSuggestion;
                    // performSearch runs in both cases.
                    if (text.isBlank() || fragment.viewModel.lastSuggestionText == text) {
                        fragment.viewModel.triggerSearch()
                    } else {
                        fragment.viewModel.selectSuggestion(text)
                    }
                    fragment.performSearch()
                }
            }

            SearchAction.RootClick -> {
                fragment.insetController.a(WindowInsetsCompat.Type.ime())
            }

            is SearchAction.SearchTextChanged -> {
                // Every edit clears isSearchRequested before the new text reaches the view model.
                fragment.viewModel.isSearchRequested.value = false
                fragment.viewModel.updateQueryText(action.text)
            }

            is SearchAction.FillInSuggestion -> {
                fragment.analytics.onSuggestionFillInClick(action.prompt)
                fragment.viewModel.fillInSuggestion(action.suggestion)
            }

            is SearchAction.SuggestionSelected -> {
                // Choosing the suggestion that was last selected only re-runs the search, with no
                // analytics.
                if (fragment.viewModel.lastSuggestionText == action.suggestion) {
                    fragment.viewModel.triggerSearch()
                } else {
                    // submittedInput captures queryText before selectSuggestion runs, and that
                    // captured value is what the fill-in analytics event reports.
                    fragment.viewModel.submittedInput.value =
                        fragment.viewModel.queryText.value.toString()
                    fragment.viewModel.isSuggestionSelected.value = true
                    fragment.analytics.onSuggestionFillInClick(fragment.viewModel.submittedInput.value)
                    fragment.analytics.onSuggestionSelected(
                        true,
                        action.prompt,
                        action.suggestion,
                        fragment.viewModel.searchFilter.value
                    )
                    fragment.viewModel.selectSuggestion(action.suggestion)
                }
            }

            is SearchAction.OnFocusChanged -> {
                fragment.viewModel.updateFocus(action.hasFocus)
            }
        }
    }
}
