/*
 * Dagger factory that builds a FeedAdsBackgroundScheduler from two coroutine-scope providers.
 */
package com.lanvora.lib.ads.feed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedAdsBackgroundScheduler_Factory implements Factory<FeedAdsBackgroundScheduler> {
    private Provider<CoroutineScope> adMobMainCoroutineScopeProvider;
    private Provider<CoroutineScope> defaultCoroutineScopeProvider;

    /**
     * Takes the default scope provider first and the AdMob main scope provider second, the same
     * order the scheduler constructor receives them.
     */
    public FeedAdsBackgroundScheduler_Factory(Provider<CoroutineScope> defaultCoroutineScope, Provider<CoroutineScope> adMobMainCoroutineScope) {
        this.defaultCoroutineScopeProvider = defaultCoroutineScope;
        this.adMobMainCoroutineScopeProvider = adMobMainCoroutineScope;
    }

    @Override
    public final FeedAdsBackgroundScheduler get() {
        // Each call asks both providers again and constructs a new scheduler rather than caching
        // one.
        return new FeedAdsBackgroundScheduler(this.defaultCoroutineScopeProvider.get(), this.adMobMainCoroutineScopeProvider.get());
    }
}
