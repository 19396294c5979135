/*
 * Builds a PlayerViewModel from values stored at construction plus three dependencies taken from
 * the player component. create casts the held PlayerComponentHolder to PlayerComponent and reads
 * its ComponentContainer. It fetches an AudioPlayer, a CustomViewState and a SettingsStore from
 * that container. It then passes them, with the stored repositories, config, data source,
 * identifiers and extras, to the PlayerViewModel constructor.
 */
package com.torsano.ui.pager.pages;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torsano.data.RepositoryBundle;
import com.torsano.data.settings.SettingsStore;
import com.torsano.domain.audio.AudioPlayer;
import com.torsano.ui.customviews.CustomViewState;
import com.torsano.ui.di.datasource.DataSource;
import com.torsano.ui.pager.PagerConfig;

import java.util.HashMap;

public final class PlayerViewModelFactory implements ViewModelProvider.Factory {

    public final PlayerComponentHolder component;

    public final DataSource dataSource;

    public final HashMap extras;

    public final PagerConfig pagerConfig;

    public final RepositoryBundle repositories;

    public final String sourceId;

    public final String sourceTitle;

    public PlayerViewModelFactory(PlayerComponentHolder component, RepositoryBundle repositories, PagerConfig pagerConfig, DataSource dataSource, String sourceId, String sourceTitle, HashMap extras) {
        this.component = component;
        this.repositories = repositories;
        this.pagerConfig = pagerConfig;
        this.dataSource = dataSource;
        this.sourceId = sourceId;
        this.sourceTitle = sourceTitle;
        this.extras = extras;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        PlayerComponentHolder playerComponentHolder = component;
        RepositoryBundle repositoryBundle = repositories;
        PagerConfig pagerConfig = this.pagerConfig;
        DataSource dataSource = this.dataSource;
        String sourceId = this.sourceId;
        String sourceTitle = this.sourceTitle;
        HashMap map = extras;
        // Throws ClassCastException if the holder is not a PlayerComponent.
        ComponentContainer componentContainer = ((PlayerComponent) playerComponentHolder).component;
        AudioPlayer audioPlayer = (AudioPlayer) componentContainer.audioPlayerProvider.get();
        CustomViewState customViewState = (CustomViewState) componentContainer.customViewStateProvider.get();
        SettingsStore settingsStore = (SettingsStore) componentContainer.settingsStoreProvider.get();
        // Unlike the other factories, dataSource comes before sourceId here, and no sourceType is
        // stored or passed.
        return new PlayerViewModel(audioPlayer, repositoryBundle, pagerConfig, dataSource, sourceId, sourceTitle, map, customViewState, settingsStore);
    }
}
