/*
 * On each call, loads query suggestions in the view model scope and keeps only the newest request
 * running.
 */
package com.torsano.ui.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SearchTextObserver(private val viewModel: SearchViewModel) : suspend (CharSequence?) -> Unit {

    override suspend fun invoke(s: CharSequence?) {
        val query = viewModel.queryText.value
        val job = viewModel.viewModelScope.launch {
            viewModel.showLoadingSuggestions.value = true
            viewModel.suggestions.value = try {
                viewModel.suggestionSource.loadSuggestions(query.toString())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            } finally {
                // A cancelled job skips this, so a request replaced by a newer one does not clear
                // the loading flag that the newer request has set.
                if (isActive) viewModel.showLoadingSuggestions.value = false
            }
        }
        // The previous request is cancelled only once the new one has been started
        viewModel.jobLoading?.cancel()
        viewModel.jobLoading = job
    }
}
