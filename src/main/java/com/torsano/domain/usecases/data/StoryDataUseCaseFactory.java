/*
 * Dagger factory that builds a new StoryDataUseCase on each get() call. The provider named
 * repositoryProvider must supply a StoryMarker and the one named clipProvider an AdsPagesState, or
 * the casts throw ClassCastException.
 */
package com.torsano.domain.usecases.data;

import com.torsano.data.AdsPagesState;
import com.torsano.data.StoryMarker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryDataUseCaseFactory implements Factory {
    public final Provider repositoryProvider;
    public final Provider clipProvider;

    public StoryDataUseCaseFactory(dagger.internal.Provider repositoryProvider, dagger.internal.Provider clipProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clipProvider = clipProvider;
    }

    @Override
    public Object get() {
        return new StoryDataUseCase((StoryMarker) repositoryProvider.get(), (AdsPagesState) clipProvider.get());
    }
}
