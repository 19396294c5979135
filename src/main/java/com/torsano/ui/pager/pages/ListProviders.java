/*
 * Holds the two providers that ListViewModelFactory.create calls get on and casts to
 * CustomViewState and SettingsStore.
 */
package com.torsano.ui.pager.pages;

import javax.inject.Provider;

public final class ListProviders {

    public final Provider customViewStateProvider;

    public final Provider settingsStoreProvider;

    /**
     * Takes dagger.internal.Provider arguments but stores them in javax.inject.Provider fields.
     */
    public ListProviders(dagger.internal.Provider customViewStateProvider, dagger.internal.Provider settingsStoreProvider) {
        this.customViewStateProvider = customViewStateProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }
}
