/*
 * Dagger factory that creates a new EntityRepo on each get() call, passing the repository
 * provider's result cast to StoryMarker, which throws on another type.
 */
package com.torsano.domain.usecases.data;

import com.torsano.data.StoryMarker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntityRepoFactory implements Factory {
    public final Provider repositoryProvider;

    public EntityRepoFactory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new EntityRepo((StoryMarker) repositoryProvider.get());
    }
}
