/*
 * Declares the init entry points: initialize takes a coroutine Continuation, while performInit,
 * retry and handleResponse each take the shared InitDependencies and a MetricsRecorder plus a
 * start or result callback. handleResponse also receives the SDKInitResponse, and every method
 * returns Object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init;
import com.moloco.sdk.acm.recorder.MetricsRecorder;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface InitService {
    @NotNull
    public static final Companion COMPANION = Companion.$$INSTANCE;

    Object handleResponse(InitDependencies initDependencies, MetricsRecorder metricsRecorder, Init.SDKInitResponse sDKInitResponse, InitResultCallback initResultCallback);

    Object initialize(Continuation continuation);

    Object performInit(InitDependencies initDependencies, MetricsRecorder metricsRecorder, InitStartCallback initStartCallback);

    Object retry(InitDependencies initDependencies, MetricsRecorder metricsRecorder, InitResultCallback initResultCallback);

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }
}
