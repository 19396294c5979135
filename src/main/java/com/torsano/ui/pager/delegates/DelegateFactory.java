/*
 * Dagger factory whose get builds and returns a new RequestTimingDelegate on every call.
 */
package com.torsano.ui.pager.delegates;

import dagger.internal.Factory;

public final class DelegateFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return new RequestTimingDelegate();
    }
}
