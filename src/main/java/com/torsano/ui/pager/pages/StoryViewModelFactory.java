/*
 * Builds a StoryViewModel from values fixed at construction plus three dependencies fetched from
 * the story component. The constructor only stores its arguments. create casts the component to
 * StoryComponentImpl to reach its providers and gets a SettingsStore, a CustomViewState and a
 * PreloadManager. It then passes them, with the stored repositories, config, identifiers, title,
 * data source and extras, to the StoryViewModel constructor.
 */
package com.torsano.ui.pager.pages;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torsano.data.RepositoryBundle;
import com.torsano.data.preloading.PreloadManager;
import com.torsano.data.settings.SettingsStore;
import com.torsano.ui.customviews.CustomViewState;
import com.torsano.ui.di.datasource.DataSource;
import com.torsano.ui.pager.PagerConfig;

import java.util.HashMap;

public final class StoryViewModelFactory implements ViewModelProvider.Factory {

    public final StoryComponent component;

    public final DataSource dataSource;

    public final HashMap extras;

    public final PagerConfig pagerConfig;

    public final RepositoryBundle repositories;

    public final String sourceId;

    public final String sourceTitle;

    public final String sourceType;

    public StoryViewModelFactory(StoryComponent component, RepositoryBundle repositories, PagerConfig pagerConfig, String sourceId, String sourceType, String sourceTitle, DataSource dataSource, HashMap extras) {
        this.component = component;
        this.repositories = repositories;
        this.pagerConfig = pagerConfig;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourceTitle = sourceTitle;
        this.dataSource = dataSource;
        this.extras = extras;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        StoryComponent storyComponent = component;
        RepositoryBundle repositoryBundle = repositories;
        PagerConfig pagerConfig = this.pagerConfig;
        String sourceId = this.sourceId;
        String sourceType = this.sourceType;
        String sourceTitle = this.sourceTitle;
        DataSource dataSource = this.dataSource;
        HashMap extras = this.extras;
        // The cast throws ClassCastException for any StoryComponent other than StoryComponentImpl.
        StoryProviders providers = ((StoryComponentImpl) storyComponent).providers;
        // SettingsStore is fetched before CustomViewState here, matching StoryViewModel's
        // parameter order, where settings come before custom view state.
        SettingsStore settingsStore = (SettingsStore) providers.settingsStoreProvider.get();
        CustomViewState customViewState = (CustomViewState) providers.customViewStateProvider.get();
        PreloadManager preloadManager = (PreloadManager) providers.preloadManagerProvider.get();
        // sourceTitle goes after dataSource in this call, while the factory constructor takes it
        // right after sourceType.
        return new StoryViewModel(repositoryBundle, pagerConfig, sourceId, sourceType, dataSource, sourceTitle, extras, settingsStore, customViewState, preloadManager);
    }
}
