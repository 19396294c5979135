/*
 * Dagger factory that assembles an AnalyticsTracker from seven raw providers, two use-case
 * factories and a new PlaybackTimer. The constructor only stores its inputs, and nothing is
 * resolved until get() runs. Each get() call asks every source again and returns a new tracker
 * instead of reusing one.
 */
package com.torsano.domain.usecases.analytics;

import com.torsano.data.RepositoryBundle;
import com.torsano.data.StoryViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsViewModelFactory implements Factory {
    public final Provider cacheProvider;
    public final Provider userProvider;
    public final Provider sessionProvider;
    public final Provider dataSourceProvider;
    public final Provider viewportProvider;
    public final Provider platformProvider;
    public final Provider settingsProvider;
    /**
     * These two are held as their concrete factory types rather than as Provider, but get() calls
     * get() on them in the same way.
     */
    public final com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleUseCaseFactory subtitleUseCaseProvider;
    public final com.torsano.domain.usecases.interactions.InteractionsUseCaseFactory interactionsUseCaseProvider;

    public AnalyticsViewModelFactory(dagger.internal.Provider cacheProvider, dagger.internal.Provider userProvider,
                                     dagger.internal.Provider sessionProvider, dagger.internal.Provider dataSourceProvider,
                                     Provider viewportProvider, Provider platformProvider,
                                     Provider settingsProvider, com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleUseCaseFactory subtitleUseCaseProvider, com.torsano.domain.usecases.interactions.InteractionsUseCaseFactory interactionsUseCaseProvider) {
        this.cacheProvider = cacheProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.viewportProvider = viewportProvider;
        this.platformProvider = platformProvider;
        this.settingsProvider = settingsProvider;
        this.subtitleUseCaseProvider = subtitleUseCaseProvider;
        this.interactionsUseCaseProvider = interactionsUseCaseProvider;
    }

    @Override
    public Object get() {
        // Arguments go to AnalyticsTracker by position, and each raw result is cast, so a source
        // bound to the wrong type fails here with ClassCastException rather than at wiring time.
        // PlaybackTimer is never injected, so each tracker gets its own new timer.
        return new AnalyticsTracker((StoryViewModel) cacheProvider.get(), (AnalyticsUser) userProvider.get(),
                (AnalyticsSession) sessionProvider.get(), (RepositoryBundle) dataSourceProvider.get(),
                (com.torsano.ui.customviews.CustomViewState) viewportProvider.get(),
                (com.torsano.data.platform.PlatformInfo) platformProvider.get(),
                new PlaybackTimer(), (com.torsano.data.settings.SettingsStore) settingsProvider.get(),
                (com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleUseCase) subtitleUseCaseProvider.get(),
                (com.torsano.domain.usecases.interactions.InteractionsUseCase) interactionsUseCaseProvider.get());
    }
}
