/*
 * Dagger factory that builds a new GetGamPageAdUseCase on each get() call from the repository
 * provider's result, cast to StoryMarker, which throws if the type differs.
 */
package com.torsano.domain.usecases.data;

import com.torsano.data.StoryMarker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGamPageAdUseCaseFactory implements Factory {
    public final Provider repositoryProvider;

    public GetGamPageAdUseCaseFactory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new GetGamPageAdUseCase((StoryMarker) repositoryProvider.get());
    }
}
