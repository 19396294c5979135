/*
 * Creates a new ClipsWorker on each get(), passing the ClipsDomainPort resolved from its single
 * provider at that moment.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsDomainPort;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for [com.torsano.domain.clips.ClipsWorker]
 */
public final class ClipsPresenterFactory implements Factory {
    public final Provider port;

    public ClipsPresenterFactory(dagger.internal.Provider provider) {
        this.port = provider;
    }

    @Override
    public final Object get() {
        return new ClipsWorker((ClipsDomainPort) port.get());
    }
}
