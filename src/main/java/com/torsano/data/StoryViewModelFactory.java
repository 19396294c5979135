/*
 * Dagger factory whose get() builds a new StoryViewModel around one AdsPagesState, resolving that
 * provider on every call. The dagger.internal provider it receives is held in a javax.inject-typed
 * field.
 */
package com.torsano.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryViewModelFactory implements Factory<StoryViewModel> {
    public final javax.inject.Provider<AdsPagesState> adsPagesStateProvider;

    public StoryViewModelFactory(
            dagger.internal.Provider<AdsPagesState> adsPagesStateProvider) {
        this.adsPagesStateProvider = adsPagesStateProvider;
    }

    @Override
    public final StoryViewModel get() {
        return new StoryViewModel(adsPagesStateProvider.get());
    }
}
