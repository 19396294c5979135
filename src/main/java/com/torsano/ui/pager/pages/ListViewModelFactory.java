/*
 * Builds a ListViewModel from values fixed at construction plus two dependencies fetched from the
 * list component. The constructor only stores its arguments. create casts the component to
 * ListComponentImpl to reach its providers and gets a CustomViewState and a SettingsStore from
 * them. It then passes these, with the stored repositories, config, identifiers, data source and
 * extras, to the ListViewModel constructor.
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

public final class ListViewModelFactory implements ViewModelProvider.Factory {

    public final ListComponent component;

    public final DataSource dataSource;

    public final HashMap extras;

    public final PagerConfig pagerConfig;

    public final RepositoryBundle repositories;

    public final String sourceId;

    public final String sourceType;

    public ListViewModelFactory(ListComponent component, RepositoryBundle repositories, PagerConfig pagerConfig, String sourceId, String sourceType, DataSource dataSource, HashMap extras) {
        this.component = component;
        this.repositories = repositories;
        this.pagerConfig = pagerConfig;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.dataSource = dataSource;
        this.extras = extras;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        ListComponent listComponent = component;
        RepositoryBundle repositoryBundle = repositories;
        PagerConfig pagerConfig = this.pagerConfig;
        String sourceId = this.sourceId;
        String sourceType = this.sourceType;
        DataSource dataSource = this.dataSource;
        HashMap extras = this.extras;
        // The cast throws ClassCastException for any ListComponent other than ListComponentImpl.
        ListProviders providers = ((ListComponentImpl) listComponent).providers;
        CustomViewState customViewState = (CustomViewState) providers.customViewStateProvider.get();
        SettingsStore settingsStore = (SettingsStore) providers.settingsStoreProvider.get();
        // Unlike the detail and story factories, no title is stored or passed to ListViewModel.
        return new ListViewModel(repositoryBundle, pagerConfig, sourceId, sourceType, dataSource, extras, customViewState, settingsStore);
    }
}
