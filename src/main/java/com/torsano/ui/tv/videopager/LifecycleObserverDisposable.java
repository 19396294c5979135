/*
 * A Compose DisposableEffect result that keeps a lifecycle owner and a video pager observer. On
 * dispose, it passes the observer to the owner's lifecycle method e.
 */
package com.torsano.ui.tv.videopager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import lifecycle.VideoPagerLifecycleObserver;

public final class LifecycleObserverDisposable implements DisposableEffectResult {

    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, VideoPagerLifecycleObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Compose calls dispose when the effect leaves composition or its keys change.
        this.lifecycleOwner.getLifecycle().e(this.observer);
    }
}
