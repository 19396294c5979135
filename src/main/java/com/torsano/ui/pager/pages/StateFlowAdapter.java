/*
 * Flow view over a MutableStateFlow that wraps each collector in a StateCollectorAdapter holding
 * the StoryViewModel, so every collection of the state flow passes through that adapter.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowAdapter implements Flow {

    public final MutableStateFlow stateFlow;
    public final StoryViewModel viewModel;

    public StateFlowAdapter(MutableStateFlow stateFlow, StoryViewModel storyViewModel) {
        this.stateFlow = stateFlow;
        this.viewModel = storyViewModel;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.stateFlow.collect(new StateCollectorAdapter(flowCollector, this.viewModel), continuation);
        // The suspension marker is returned as is; any other result becomes Unit, though
        // collecting a StateFlow does not complete normally.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
