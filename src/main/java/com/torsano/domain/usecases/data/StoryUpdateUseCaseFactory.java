/*
 * Dagger factory that builds a new StoryUpdateUseCase on each get() call. The provider named
 * clipProvider must supply an AdsPagesState and storyProvider an EmptyState, or the casts throw
 * ClassCastException.
 */
package com.torsano.domain.usecases.data;

import com.torsano.data.AdsPagesState;
import com.torsano.data.EmptyState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryUpdateUseCaseFactory implements Factory {
    public final Provider clipProvider;
    public final Provider storyProvider;

    public StoryUpdateUseCaseFactory(dagger.internal.Provider clipProvider, dagger.internal.Provider storyProvider) {
        this.clipProvider = clipProvider;
        this.storyProvider = storyProvider;
    }

    @Override
    public Object get() {
        return new StoryUpdateUseCase((AdsPagesState) clipProvider.get(), (EmptyState) storyProvider.get());
    }
}
