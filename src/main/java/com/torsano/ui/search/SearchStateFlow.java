/*
 * A flow over a MutableStateFlow that passes each state value to a SearchStateCollector wrapping
 * the downstream collector. It declares a raw Flow type, unlike the Boolean mapped flows.
 */
package com.torsano.ui.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchStateFlow implements Flow {

    public final MutableStateFlow stateFlow;

    public SearchStateFlow(MutableStateFlow mutableStateFlow) {
        this.stateFlow = mutableStateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A StateFlow never completes, so this suspends until cancellation, and the Unit branch is
        // not reached on normal completion.
        Object result = this.stateFlow.collect(new SearchStateCollector(flowCollector), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
