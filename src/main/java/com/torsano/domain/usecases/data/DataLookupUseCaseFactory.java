/*
 * Dagger factory that builds a new DataLookupUseCase on each get() call from the repository
 * provider's result, cast to StoryMarker, which throws if the type differs.
 */
package com.torsano.domain.usecases.data;

import com.torsano.data.StoryMarker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataLookupUseCaseFactory implements Factory {
    public final Provider repositoryProvider;

    public DataLookupUseCaseFactory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new DataLookupUseCase((StoryMarker) repositoryProvider.get());
    }
}
