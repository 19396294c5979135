/*
 * Fills the five dependency fields of a MinusOneActivity from providers supplied at construction.
 * Each injectMembers call asks every provider for one value and writes it straight to the matching
 * field. Those fields must therefore be visible from this package.
 */
package com.lanvora.headlines.v2.features.minusone;

import com.lanvora.headlines.v2.core.minusone.MinusOneNavigationManager;
import com.lanvora.headlines.v2.core.utils.AndroidVersionUtil;
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil;
import com.lanvora.headlines.v2.features.minusone.analytics.MinusOneEventsTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class MinusOneActivity_MembersInjector implements MembersInjector<MinusOneActivity> {
    private Provider<AndroidVersionUtil> androidVersionUtilProvider;
    private Provider<CoroutineScope> coroutineScopeIoProvider;
    private Provider<LockScreenStateUtil> lockScreenStateUtilProvider;
    private Provider<MinusOneEventsTracker> minusOneEventsTrackerProvider;
    private Provider<MinusOneNavigationManager> minusOneNavigationManagerProvider;

    /**
     * The parameters arrive in a different order from the field declarations. Callers must pass
     * the coroutine scope provider first and the lock screen state provider last, matching this
     * signature.
     */
    public MinusOneActivity_MembersInjector(
            Provider<CoroutineScope> coroutineScopeIoProvider,
            Provider<AndroidVersionUtil> androidVersionUtilProvider,
            Provider<MinusOneEventsTracker> minusOneEventsTrackerProvider,
            Provider<MinusOneNavigationManager> minusOneNavigationManagerProvider,
            Provider<LockScreenStateUtil> lockScreenStateUtilProvider) {
        this.coroutineScopeIoProvider = coroutineScopeIoProvider;
        this.androidVersionUtilProvider = androidVersionUtilProvider;
        this.minusOneEventsTrackerProvider = minusOneEventsTrackerProvider;
        this.minusOneNavigationManagerProvider = minusOneNavigationManagerProvider;
        this.lockScreenStateUtilProvider = lockScreenStateUtilProvider;
    }

    @Override
    public void injectMembers(MinusOneActivity instance) {
        // Fields are assigned in constructor-parameter order. If any get() throws, the earlier
        // fields stay set and the later ones are left untouched.
        instance.coroutineScopeIo = coroutineScopeIoProvider.get();
        instance.androidVersionUtil = androidVersionUtilProvider.get();
        instance.minusOneEventsTracker = minusOneEventsTrackerProvider.get();
        instance.minusOneNavigationManager = minusOneNavigationManagerProvider.get();
        instance.lockScreenStateUtil = lockScreenStateUtilProvider.get();
    }
}
