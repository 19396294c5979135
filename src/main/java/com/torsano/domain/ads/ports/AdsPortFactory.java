/*
 * Creates a new AdContextProvider on each get(), handing it the PlatformInfo resolved from its
 * single provider.
 */
package com.torsano.domain.ads.ports;

import com.torsano.data.platform.PlatformInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for [com.torsano.domain.ads.ports.AdContextProvider]
 */
public final class AdsPortFactory implements Factory {
    public final Provider platform;

    public AdsPortFactory(dagger.internal.Provider provider) {
        this.platform = provider;
    }

    @Override
    public final Object get() {
        // The cast to PlatformInfo fails with a ClassCastException if the provider is bound to
        // another type.
        return new AdContextProvider((PlatformInfo) this.platform.get());
    }
}
