/*
 * Dagger factory that creates a new AttributeSync on each get() call, giving it the provider's
 * result cast to StoryMarker.
 */
package com.torsano.domain.usecases.data;

import com.torsano.data.StoryMarker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributeSyncFactory implements Factory {
    public final Provider repositoryProvider;

    public AttributeSyncFactory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new AttributeSync((StoryMarker) repositoryProvider.get());
    }
}
