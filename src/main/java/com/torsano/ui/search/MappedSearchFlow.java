/*
 * A Boolean flow that collects its upstream through a MappedSearchCollector wrapped around the
 * downstream collector, so each upstream value passes through that collector.
 */
package com.torsano.ui.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedSearchFlow implements Flow<Boolean> {

    public final Flow upstream;

    public MappedSearchFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new MappedSearchCollector(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed on so the caller suspends; otherwise collection has
        // completed and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
