package com.torsano.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.remote.search.SuggestionSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.milliseconds

internal class SearchViewModel(val suggestionSource: SuggestionSource) : ViewModel() {

    /**
     * The search query text.
     */
    val queryText: MutableStateFlow<CharSequence?> = MutableStateFlow("")

    /**
     * This is set to true when the screen is ready to show.
     */
    val isReady = MutableStateFlow(false)

    /**
     * A list of suggestions to show when the user is searching
     */
    val suggestions = MutableStateFlow<List<CharSequence>>(listOf())

    /**
     * If true, the suggestions have been dismissed
     */
    val suggestionsDismissed = MutableStateFlow(false)

    /**
     * A suggestion that has been clicked
     */
    val selectedSuggestion = MutableStateFlow<CharSequence?>(null)

    /**
     * This is set to true when the search results are loading
     */
    val isLoadingResults = MutableStateFlow(false)

    /**
     * This is set to true when the suggestions are loading
     */
    val isLoadingSuggestions = MutableStateFlow(false)

    /**
     * This is set to true when the filter results are loading
     */
    val isFilterLoading = MutableStateFlow(false)

    val isSearching = MutableStateFlow(false)
    val showLoadingSuggestions = MutableStateFlow(false)
    /** The running suggestions request, cancelled when a newer one starts. */
    var jobLoading: Job? = null
    /** The query of the last search submitted, empty before the first. */
    val submittedQuery = MutableStateFlow("")
    /** Null before a search is submitted, then whether it has results. */
    val isEmpty = MutableStateFlow<Boolean?>(null)
    val showEmptyResults = MutableStateFlow(false)

    /**
     * This is set to true when the filter results are loading
     */
    val isFiltering = MutableStateFlow(false)

    /**
     * When true, there is an error to show
     */
    val hasError = MutableStateFlow(false)
    /**
     * True only while suggestions are loading and a search is running together.
     */
    private val searchingAndLoading = combine(isLoadingSuggestions, isSearching,  BooleanAndCombiner())

    val isInputReady = MutableStateFlow(false)

    val isFilterFragmentVisible = MutableStateFlow("")

    val isFlagSet = MutableStateFlow(false)

    /**
     * The last suggestion that was clicked
     */
    var lastSuggestionText: CharSequence = ""

    /**
     * Emits a SearchInput event when a search request is made
     */
    val searchRequests = MutableSharedFlow<SearchInput>(replay = 1,  onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**********************************************
     *
     * SEARCH UI FLOWS
     *
     **********************************************/


    /** Derived from the query text */
    val searchState = SearchStateFlow(queryText)
    /**
     * Private and never set here, so emptyResults stays false unless another part of this class
     * sets it.
     */
    private val isFilterReady = MutableStateFlow(false)

    /** Tracks if the suggestion click is valid */
    val selectedSuggestionState = MappedSearchStateFlow(selectedSuggestion)
    /** A flag, when true, indicates that the view is ready to show */

    private val readyState = combine(suggestionsDismissed, selectedSuggestionState,  isReady, SearchReadyCombiner())

    /**
     * Both readyToSearch and isEnabledFlow read this flow, and combinedFlow takes it as well.
     */
    internal val readyFlow = SearchReadyFlow(readyState)


    /** True when the filter-ready flag is set and there are no suggestions */
    private val emptyResults = combine(isFilterReady, suggestions, EmptyResultsCondition())

    /** Compiles many flags which indicate the current state of the input and the search results */
    private val combinedFlow = CombinedSearchFlow(
        arrayOf(
            searchingAndLoading,
            suggestions,
            isFilterReady,
            readyFlow,
            queryText,
            isFilterLoading,
            isLoadingResults,
            suggestionsDismissed,
            isFiltering,
            isReady,
        ), this
    )

    /**
     * Derived only from state flows, so it produces a value as soon as all four have one.
     */
    private val isEnabledFlow = combine(
        selectedSuggestionState,
        isReady,
        isFiltering,
        readyFlow,
        SearchEnabledCombiner())

    /**
     * Waits 200 ms of quiet on isEnabledFlow before passing a value on, so rapid toggles collapse
     * into one.
     */
    private val debouncedSuggestions = isEnabledFlow.debounce(200L.milliseconds).let { DebouncedSearchFlow(it) }
    private val mappedSuggestions = MappedSearchFlow(debouncedSuggestions)

    /** Tracks the visibility of the suggestions list */
    private val visibility = combine(suggestionsDismissed, emptyResults, BooleanOrCombiner())

    /**
     * debounce(100L) counts in milliseconds, the same unit as the Duration form above.
     */
    private val debouncedVisibility = visibility.debounce(100L)

    /**
     * Emits nothing until combinedFlow, readyFlow and mappedSuggestions have each produced a
     * value.
     */
    val readyToSearch = combine(combinedFlow, readyFlow, mappedSuggestions, SearchVisibilityCombiner())

    /**********************************************
     *
     * STATE UPDATE FLOWS
     *
     **********************************************/

    /**
     * Emitted when the search results should be cleared
     */
    val clearEvents = MutableSharedFlow<Unit>(
         extraBufferCapacity = 1,
         onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emitted when a suggestion is selected
     */
    val suggestionSelected = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emitted when the filter is reset
     */
    val filterResets = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**********************************************
     *
     * Data Flows
     *
     **********************************************/
    val searchFilter = MutableStateFlow(SearchFilter())
    /**
     * With no replay and a one-slot extra buffer, tryEmit never suspends; an unread older event is
     * dropped for the newer one.
     */
    val reloadEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val closeEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**********************************************
     *
     * INITIALIZATION
     *
     **********************************************/
    init {
        // The text observer runs only after the query has been unchanged for 500 ms.
        queryText.debounce(500L).onEach(SearchTextObserver(this)).launchIn(viewModelScope)
        // searchFilter is a state flow, so its initial SearchFilter is also delivered once at
        // start.
        searchFilter.onEach(SearchInputEmitter(this)).launchIn(viewModelScope)
        searchingAndLoading.onEach(SearchFlagUpdater(this)).launchIn(viewModelScope)
    }


    /**********************************************
     *
     * ACTIONS
     *
     **********************************************/

    /**
     * Creates a SearchInput object which can be used to retrieve search and filter results.
     * The input contains the search query, the filter order, and a flag to indicate if a load more operation should be performed.
     * @return SearchInput
     */
    fun createSearchInput() = SearchInput(queryText.value.toString(), searchFilter.value, false)

    /**
     * Called by the search fragment when a suggestion is selected from a list
     */
    fun selectSuggestion(suggestion: CharSequence) {
        // set the query text to the selected suggestion
        queryText.value = suggestion
        // cancel any search job
        searchJob?.cancel()
        // notify listeners that a suggestion was selected
        suggestionSelected.tryEmit(Unit)
        // reset the selected suggestion
        selectedSuggestion.value = null
        // hide the suggestion list
        suggestionsDismissed.value = true
        // remember the suggestion text
        lastSuggestionText = suggestion
        // create a search input and emit it
        val input = createSearchInput()
        // replay = 1 keeps only the latest request for late subscribers, and DROP_OLDEST lets
        // tryEmit always succeed.
        searchRequests.tryEmit(input)
    }

    /**
     * Used only by selectSuggestion to cancel a running search; it is null until assigned, so the
     * cancel may do nothing.
     */
    private var searchJob: Job? = null

    companion object
}
