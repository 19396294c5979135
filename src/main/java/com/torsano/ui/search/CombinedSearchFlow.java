/*
 * A Boolean flow that, on each collection, runs combineInternal over the given flows.
 * CombinedSearchArrayFactory builds the array of latest values, and CombinedSearchTransform, which
 * holds the view model, turns that array into what is emitted downstream.
 */
package com.torsano.ui.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedSearchFlow implements Flow<Boolean> {

    public final Flow[] flows;
    public final SearchViewModel viewModel;

    public CombinedSearchFlow(Flow[] flows, SearchViewModel searchViewModel) {
        this.flows = flows;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow[] flows = this.flows;
        Object result = CombineKt.combineInternal(flowCollector, flows, new CombinedSearchArrayFactory(flows), new CombinedSearchTransform(this.viewModel, null), continuation);
        // Returning COROUTINE_SUSPENDED makes the caller suspend; any other result means the
        // combine finished, so Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
