/*
 * Packs three deferred ad actions into one Function0 class, where actionId picks what invoke does
 * and how the untyped owner and argument fields are cast. Ids 0 and 1 launch a coroutine in the
 * scheduler's own scope that receives a string key and a follow-up action, one for reload after
 * expiry and one for retry after error. Any other id runs the preloader's lazy preload for a
 * config and ad item and returns its result.
 */
package com.lanvora.lib.ads.feed;

import com.lanvora.headlines.v2.domain.model.models.ad.GoogleAdItem;
import com.lanvora.sharedlibs.ads.core.GoogleNativeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class FeedAdsActionLambda implements Function0 {
    public final int actionId;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Callers must pair actionId with objects of the matching types, because a mismatch only shows
     * up as a ClassCastException when invoke runs.
     */
    public FeedAdsActionLambda(Object owner, Object firstArg, Object secondArg, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                FeedAdsBackgroundScheduler scheduler = (FeedAdsBackgroundScheduler) this.owner;
                String key = (String) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                BuildersKt.c(scheduler.getCoroutineScope(), null, null,
                        new FeedAdsBackgroundScheduler$scheduleReloadAfterExpiry$1$1$1(key, action, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                FeedAdsBackgroundScheduler scheduler = (FeedAdsBackgroundScheduler) this.owner;
                String key = (String) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                BuildersKt.c(scheduler.getCoroutineScope(), null, null,
                        new FeedAdsBackgroundScheduler$scheduleRetryLoadAfterError$1$1$1(key, action, null), 3);
                return Unit.INSTANCE;
            }
            default:
                return FeedAdsBackgroundPreloaderImpl.preloadAdLazily((FeedAdsBackgroundPreloaderImpl) this.owner, (GoogleNativeConfig) this.firstArg, (GoogleAdItem) this.secondArg);
        }
    }
}
