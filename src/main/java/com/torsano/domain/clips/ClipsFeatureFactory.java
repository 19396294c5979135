/*
 * Builds a ClipsFeature from six providers: platform info, a clip cache port, a clips cache, a
 * worker, a repository and a stories source. The constructor only stores them. Each get() then
 * resolves them all, casts each to the type it needs, and constructs a new ClipsFeature.
 */
package com.torsano.domain.clips;

import com.torsano.data.clips.ports.ClipCachePort;
import com.torsano.data.platform.PlatformInfo;
import com.torsano.data.stories.StoriesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for [com.torsano.domain.clips.ClipsFeature]
 */
public final class ClipsFeatureFactory implements Factory {
    public final Provider clipsPort;
    public final Provider clipsCache;
    public final Provider clipsWorker;
    public final Provider clipsRepository;
    public final Provider storiesSource;
    public final Provider platform;

    /**
     * The first parameter goes to platform, and the rest follow in the order clipsPort,
     * clipsCache, clipsWorker, clipsRepository, storiesSource. This order differs from the order
     * the fields are declared in, so callers must pass providers in this order.
     */
    public ClipsFeatureFactory(Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, Provider provider6) {
        this.platform = provider;
        this.clipsPort = provider2;
        this.clipsCache = provider3;
        this.clipsWorker = provider4;
        this.clipsRepository = provider5;
        this.storiesSource = provider6;
    }

    @Override
    public final Object get() {
        // The arguments are resolved in ClipsFeature's constructor order. Any provider bound to
        // the wrong type throws a ClassCastException on this call.
        return new ClipsFeature(
                (PlatformInfo) this.platform.get(),
                (ClipCachePort) this.clipsPort.get(),
                (ClipsCache) this.clipsCache.get(),
                (ClipsWorker) this.clipsWorker.get(),
                (ClipsRepository) this.clipsRepository.get(),
                (StoriesSource) this.storiesSource.get());
    }
}
