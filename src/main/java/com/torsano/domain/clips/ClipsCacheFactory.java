/*
 * Creates a new ClipsCache on each get(), passing the ClipsDomainPort resolved from its single
 * provider at that moment.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsDomainPort;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for [com.torsano.domain.clips.ClipsCache]
 */
public final class ClipsCacheFactory implements Factory {
    public final Provider port;

    public ClipsCacheFactory(dagger.internal.Provider provider) {
        this.port = provider;
    }

    @Override
    public final Object get() {
        return new ClipsCache((ClipsDomainPort) this.port.get());
    }
}
