/*
 * Creates a new HomeRepository on each get(), passing the RemoteApi resolved from its single
 * provider at that moment.
 */
package com.torsano.data.repository.home;

import com.torsano.data.remote.api.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for com.torsano.data.repository.home.HomeRepository
 */
public final class HomeRepositoryFactory implements Factory {
    public final Provider apiProvider;

    public HomeRepositoryFactory(Provider provider) {
        this.apiProvider = provider;
    }

    @Override
    public final Object get() {
        return new HomeRepository((RemoteApi) this.apiProvider.get());
    }
}
