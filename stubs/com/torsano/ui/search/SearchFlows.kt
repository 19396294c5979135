// Stand-ins (stories SDK, not served): the flow pieces SearchViewModel's flows are built from and
// that the first commit lacks: the collectors of its Java flow wrappers, the combined-flags
// transform, and the ready/debounced wrappers.
package com.torsano.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation

/** The view's ready flag, each change once. */
internal class SearchReadyFlow(ready: Flow<Boolean>) : Flow<Boolean> by ready.distinctUntilChanged()

/** The debounced enabled flag. */
internal class DebouncedSearchFlow(enabled: Flow<Boolean>) : Flow<Boolean> by enabled

/** Passes the debounced enabled flag on. */
internal class MappedSearchCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value as Boolean)
}

/** A selected suggestion as a validity flag: null with no selection, else whether it has text. */
internal class MappedSearchStateCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit((value as CharSequence?)?.isNotEmpty())
}

/** The query text as a plain string. */
internal class SearchStateCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value?.toString().orEmpty())
}

/** The latest values of CombinedSearchFlow's flows, one slot each. */
internal class CombinedSearchArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}

/**
 * Whether suggestions show, from CombinedSearchFlow's flags (in its order: searching and loading,
 * suggestions, filter ready, ready, query text, filter loading, results loading, suggestions
 * dismissed, filtering, view ready): there are suggestions for a non-empty query, the user has not
 * dismissed them, and no results or filter are loading. (The collector comes first, as the
 * receiver of combineInternal's transform does on the JVM.)
 */
internal class CombinedSearchTransform(
    private val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, flags: Array<Any?>) {
        val suggestions = flags[1] as List<*>
        val query = flags[4] as CharSequence?
        val loading = flags[5] == true || flags[6] == true || flags[8] == true
        collector.emit(suggestions.isNotEmpty() && !query.isNullOrEmpty() && flags[7] != true && !loading)
    }
}
