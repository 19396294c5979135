/*
 * Creates a new ClipsAggregate on each get() from two providers: a ClipCachePort and a ClipsCache.
 */
package com.torsano.domain.clips;

import com.torsano.data.clips.ports.ClipCachePort;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for [com.torsano.domain.clips.ClipsAggregate]
 */
public final class ClipsAggregateFactory implements Factory {
    public final Provider clipsSource;
    public final Provider clipsCache;

    public ClipsAggregateFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        this.clipsSource = provider;
        this.clipsCache = provider2;
    }

    @Override
    public final Object get() {
        // The field named clipsSource is what supplies the ClipCachePort, and it comes first. A
        // wrong binding throws a ClassCastException here, not when the factory is built.
        return new ClipsAggregate((ClipCachePort) this.clipsSource.get(), (ClipsCache) this.clipsCache.get());
    }
}
