/*
 * Dagger factory that assembles an AdsPagesState from ten injected providers covering UI actions,
 * interaction, like and follow use cases, data querying and sorting, the story repository, a
 * coroutine scope, platform info and the audio player. The constructor only stores the providers;
 * nothing is resolved until get() is called, and then each provider is asked once per call.
 * Whether repeated get() calls share dependency instances depends on how each provider is bound,
 * not on this class. Several field names do not match the types they hold, so match fields by type
 * when editing.
 */
package com.torsano.data;

import com.torsano.data.platform.PlatformInfo;
import com.torsano.domain.audio.AudioPlayer;
import com.torsano.domain.usecases.data.DataQueryUseCase;
import com.torsano.domain.usecases.data.SortComparators;
import com.torsano.domain.usecases.interactions.FollowUseCase;
import com.torsano.domain.usecases.interactions.InteractionUseCase;
import com.torsano.domain.usecases.interactions.LikeUseCase;
import com.torsano.ui.common.CommonActions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AdsPagesStateFactory implements Factory<AdsPagesState> {
    public final Provider<CommonActions> uiStateProvider;

    public final Provider<InteractionUseCase> interactionUseCase;

    public final Provider<DataQueryUseCase> dataQueryUseCase;

    public final Provider<SortComparators> dataUseCase;

    public final Provider<LikeUseCase> interactionsUseCase;

    public final Provider<FollowUseCase> interactionsFlowUseCase;

    public final Provider<StoryRepository> storyRepositoryProvider;

    public final Provider<CoroutineScope> scopeProvider;

    public final Provider<PlatformInfo> platformServiceProvider;

    public final Provider<AudioPlayer> audioPlayerProvider;

    /**
     * The parameters mix javax.inject and dagger.internal provider types, and each is stored
     * unchanged in the field of the same type. The constructor never calls get().
     */
    public AdsPagesStateFactory(Provider<CommonActions> uiStateProvider,
                     dagger.internal.Provider<InteractionUseCase> interactionUseCase,
                     dagger.internal.Provider<DataQueryUseCase> dataQueryUseCase,
                     dagger.internal.Provider<SortComparators> dataUseCase,
                     dagger.internal.Provider<LikeUseCase> interactionsUseCase,
                     dagger.internal.Provider<FollowUseCase> interactionsFlowUseCase,
                     Provider<StoryRepository> storyRepositoryProvider,
                     Provider<CoroutineScope> scopeProvider, Provider<PlatformInfo> platformServiceProvider,
                     Provider<AudioPlayer> audioPlayerProvider) {
        this.uiStateProvider = uiStateProvider;
        this.interactionUseCase = interactionUseCase;
        this.dataQueryUseCase = dataQueryUseCase;
        this.dataUseCase = dataUseCase;
        this.interactionsUseCase = interactionsUseCase;
        this.interactionsFlowUseCase = interactionsFlowUseCase;
        this.storyRepositoryProvider = storyRepositoryProvider;
        this.scopeProvider = scopeProvider;
        this.platformServiceProvider = platformServiceProvider;
        this.audioPlayerProvider = audioPlayerProvider;
    }

    @Override
    public final AdsPagesState get() {
        // Every provider is resolved on each call, left to right, in the order the AdsPagesState
        // constructor takes them. A provider that throws stops construction before any later
        // provider is asked.
        return new AdsPagesState(uiStateProvider.get(), interactionUseCase.get(), dataQueryUseCase.get(),
                dataUseCase.get(), interactionsUseCase.get(), interactionsFlowUseCase.get(),
                storyRepositoryProvider.get(), scopeProvider.get(), platformServiceProvider.get(),
                audioPlayerProvider.get());
    }
}
