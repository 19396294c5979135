/*
 * A Boolean flow over a MutableStateFlow, where each value of the state goes through a
 * MappedSearchStateCollector before reaching the downstream collector.
 */
package com.torsano.ui.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MappedSearchStateFlow implements Flow<Boolean> {

    public final MutableStateFlow stateFlow;

    public MappedSearchStateFlow(MutableStateFlow mutableStateFlow) {
        this.stateFlow = mutableStateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Collecting a StateFlow never completes normally, so this call runs until the collecting
        // coroutine is cancelled.
        Object result = this.stateFlow.collect(new MappedSearchStateCollector(flowCollector), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
