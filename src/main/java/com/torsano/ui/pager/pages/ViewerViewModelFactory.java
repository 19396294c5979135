/*
 * Builds a ViewerViewModel from values fixed at construction plus five dependencies fetched from
 * the viewer component. The constructor only stores its arguments. create casts the component to
 * ViewerComponentImpl to reach its providers. It gets CommonActions, CustomViewState,
 * PlatformInfo, SettingsStore and AudioPlayer from them, then passes these after the stored
 * repositories, config, identifiers, data source and extras to the ViewerViewModel constructor.
 */
package com.torsano.ui.pager.pages;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torsano.data.RepositoryBundle;
import com.torsano.data.platform.PlatformInfo;
import com.torsano.data.settings.SettingsStore;
import com.torsano.domain.audio.AudioPlayer;
import com.torsano.ui.common.CommonActions;
import com.torsano.ui.customviews.CustomViewState;
import com.torsano.ui.di.datasource.DataSource;
import com.torsano.ui.pager.PagerConfig;

import java.util.HashMap;

public final class ViewerViewModelFactory implements ViewModelProvider.Factory {

    public final ViewerComponent component;

    public final DataSource dataSource;

    public final HashMap extras;

    public final PagerConfig pagerConfig;

    public final RepositoryBundle repositories;

    public final String sourceId;

    public final String sourceType;

    public ViewerViewModelFactory(ViewerComponent component, RepositoryBundle repositories, PagerConfig pagerConfig, String sourceId, String sourceType, DataSource dataSource, HashMap extras) {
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
        ViewerComponent viewerComponent = component;
        RepositoryBundle repositoryBundle = repositories;
        PagerConfig pagerConfig = this.pagerConfig;
        String sourceId = this.sourceId;
        String sourceType = this.sourceType;
        DataSource dataSource = this.dataSource;
        HashMap extras = this.extras;
        // The cast throws ClassCastException for any ViewerComponent other than
        // ViewerComponentImpl.
        ViewerProviders providers = ((ViewerComponentImpl) viewerComponent).providers;
        CommonActions commonActions = (CommonActions) providers.commonActionsProvider.get();
        CustomViewState customViewState = (CustomViewState) providers.customViewStateProvider.get();
        PlatformInfo platformInfo = (PlatformInfo) providers.platformInfoProvider.get();
        SettingsStore settingsStore = (SettingsStore) providers.settingsStoreProvider.get();
        AudioPlayer audioPlayer = (AudioPlayer) providers.audioPlayerProvider.get();
        // No title is stored or passed, and the five provider results follow the stored values in
        // the same order they were fetched.
        return new ViewerViewModel(repositoryBundle, pagerConfig, sourceId, sourceType, dataSource, extras, commonActions, customViewState, platformInfo, settingsStore, audioPlayer);
    }
}
