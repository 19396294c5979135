/*
 * Builds a DetailViewModel for the Android ViewModel machinery from values fixed at construction
 * plus two dependencies fetched from the detail component. The constructor only stores its
 * arguments. create reads them back and casts the component to DetailComponentImpl to reach its
 * providers. It pulls a CustomViewState and a SettingsStore, then passes everything to the
 * DetailViewModel constructor.
 */
package com.torsano.ui.pager.pages;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torsano.data.RepositoryBundle;
import com.torsano.data.settings.SettingsStore;
import com.torsano.ui.customviews.CustomViewState;
import com.torsano.ui.di.datasource.DataSource;
import com.torsano.ui.pager.PagerConfig;

import java.util.HashMap;

public final class DetailViewModelFactory implements ViewModelProvider.Factory {

    public final DetailComponent component;

    public final String sourceId;

    public final String sourceTitle;

    public final String sourceType;

    public final DataSource dataSource;

    public final HashMap extras;

    public final PagerConfig pagerConfig;

    public final RepositoryBundle repositories;

    public DetailViewModelFactory(DetailComponent component, RepositoryBundle repositories, PagerConfig pagerConfig, String sourceId, String sourceType, String sourceTitle, DataSource dataSource, HashMap extras) {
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
        DetailComponent detailComponent = component;
        RepositoryBundle repositoryBundle = repositories;
        PagerConfig pagerConfig = this.pagerConfig;
        String sourceId = this.sourceId;
        String sourceType = this.sourceType;
        String sourceTitle = this.sourceTitle;
        DataSource dataSource = this.dataSource;
        HashMap extras = this.extras;
        // The cast throws ClassCastException if the component is any DetailComponent other than
        // DetailComponentImpl.
        DetailProviders providers = ((DetailComponentImpl) detailComponent).providers;
        CustomViewState customViewState = (CustomViewState) providers.customViewStateProvider.get();
        SettingsStore settingsStore = (SettingsStore) providers.settingsStoreProvider.get();
        // sourceTitle comes first in this call, while the factory constructor takes it after
        // sourceType.
        return new DetailViewModel(sourceTitle, repositoryBundle, pagerConfig, sourceId, sourceType, dataSource, extras, customViewState, settingsStore);
    }
}
