/*
 * Builds the TV player view model by hand from a dependency component. It reads the per-screen
 * collection id, clip key, presentation params and analytics source from the component, and pulls
 * shared services from its singleton component's providers. It wraps the clip repository in one
 * use case per operation. A TvClipAnalytics bound to the same clip key is built on each call, so
 * every create call returns a view model with new use-case and analytics objects.
 */
package com.torsano.ui.tv;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torsano.cliprefactoring.domain.model.clip.ClipKey;
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipSettingsUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipsUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.ObserveClipsUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.RefreshClipsUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.ShareClipUseCase;
import com.torsano.data.settings.SettingsStore;
import com.torsano.domain.usecases.analytics.ClipAnalyticsContext;
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager;
import com.torsano.ui.PresentationParams;
import com.torsano.ui.common.CommonActions;
import com.torsano.ui.di.TvPlayerViewModelComponentImpl;
import com.torsano.ui.di.compose.tv.TvPlayerViewModelComponent;
import com.torsano.ui.player.PlayerController;
import com.torsano.ui.tv.analytics.TvClipAnalytics;

public final class TvPlayerViewModelFactory implements ViewModelProvider.Factory {

    public final TvPlayerViewModelComponent component;

    public TvPlayerViewModelFactory(TvPlayerViewModelComponent component) {
        this.component = component;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Requires the generated implementation; any other TvPlayerViewModelComponent makes this
        // cast throw ClassCastException.
        TvPlayerViewModelComponentImpl componentImpl = (TvPlayerViewModelComponentImpl) this.component;
        // The result is unused; the call only throws NullPointerException early if the component
        // is null.
        componentImpl.getClass();
        String collectionId = componentImpl.collectionId;
        ClipKey clipKey = componentImpl.clipKey;
        CommonActions commonActions = (CommonActions) componentImpl.singletonComponent.commonActionsProvider.get();
        // clipRepository() is called once for each of the five repository-backed use cases, rather
        // than once and shared.
        GetClipUseCase getClip = new GetClipUseCase(componentImpl.singletonComponent.clipRepository());
        ObserveClipsUseCase observeClips = new ObserveClipsUseCase(componentImpl.singletonComponent.clipRepository());
        LoadClipsUseCase loadClips = new LoadClipsUseCase(componentImpl.singletonComponent.clipRepository());
        GetClipSettingsUseCase getClipSettings = new GetClipSettingsUseCase((SettingsStore) componentImpl.singletonComponent.settingsStoreProvider.get());
        RefreshClipsUseCase refreshClips = new RefreshClipsUseCase(componentImpl.singletonComponent.clipRepository());
        ShareClipUseCase shareClip = new ShareClipUseCase(componentImpl.singletonComponent.clipRepository());
        PlayerController playerController = (PlayerController) componentImpl.singletonComponent.playerControllerProvider.get();
        PresentationParams presentationParams = (PresentationParams) componentImpl.presentationParamsProvider.get();
        ClipAnalyticsManager analyticsManager = (ClipAnalyticsManager) componentImpl.singletonComponent.clipAnalyticsManagerProvider.get();
        ClipAnalyticsContext analyticsContext = (ClipAnalyticsContext) componentImpl.singletonComponent.clipAnalyticsContextProvider.get();
        // The analytics reads clipKey from the component directly; it is the same value passed to
        // the view model as clipKey.
        TvClipAnalytics analytics = new TvClipAnalytics(analyticsManager, analyticsContext, componentImpl.clipKey, componentImpl.analyticsSource);
        // modelClass is never consulted, so this always returns a TvPlayerViewModel whatever class
        // was requested.
        return new TvPlayerViewModel(collectionId, clipKey, commonActions, getClip, observeClips, loadClips, getClipSettings, refreshClips, shareClip, playerController, presentationParams, analytics);
    }
}
