/*
 * Dagger factory that builds a new ShouldRequestAdForPageUseCase on each get() call from four
 * providers, resolving each one anew per call. The provider names do not match the types they must
 * supply, so check the cast for each before rebinding.
 */
package com.torsano.domain.usecases.data;

import com.torsano.data.AdsPagesState;
import com.torsano.data.ReaderState;
import com.torsano.data.StoryMarker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldRequestAdForPageUseCaseFactory implements Factory {
    public final Provider repositoryProvider;
    public final Provider settingsProvider;
    public final Provider preferencesProvider;
    public final Provider storageProvider;

    public ShouldRequestAdForPageUseCaseFactory(dagger.internal.Provider repositoryProvider,
                     dagger.internal.Provider settingsProvider,
                     Provider preferencesProvider,
                     dagger.internal.Provider storageProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // The mapping is repositoryProvider to StoryMarker, settingsProvider to AdsPagesState,
        // preferencesProvider to SettingsStore and storageProvider to ReaderState. A mismatched
        // binding throws ClassCastException here.
        return new ShouldRequestAdForPageUseCase((StoryMarker) repositoryProvider.get(),
                (AdsPagesState) settingsProvider.get(),
                (com.torsano.data.settings.SettingsStore) preferencesProvider.get(),
                (ReaderState) storageProvider.get());
    }
}
