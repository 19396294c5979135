/*
 * Flow that wraps a StateFlowAdapter and, on collect, wraps the given collector in a
 * CollectorAdapter before collecting the source.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {

    public final StateFlowAdapter source;

    public MappedFlow(StateFlowAdapter source) {
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.source.collect(new CollectorAdapter(flowCollector), continuation);
        // The suspension marker is returned unchanged so the caller suspends; any other completion
        // result is replaced by Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
