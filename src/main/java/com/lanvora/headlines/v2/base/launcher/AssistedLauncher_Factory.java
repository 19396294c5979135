/*
 * Creates a new AssistedLauncher on every get() from six stored providers. They are passed in the
 * launcher's constructor order rather than the alphabetical order of the fields.
 */
package com.lanvora.headlines.v2.base.launcher;

import com.lanvora.headlines.v2.base.analytics.LockscreenLaunchEventTracker;
import com.lanvora.headlines.v2.data.network.adapt.AdaptRequestHandler;
import com.lanvora.headlines.v2.data.network.adapt.MSRequestHandler;
import com.lanvora.headlines.v2.data.network.ignite.IgniteRequestHandler;
import com.lanvora.headlines.v2.data.network.mvs.MVSRequestHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AssistedLauncher_Factory implements Factory<AssistedLauncher> {
    /**
     * Fields only hold providers, and the factory caches no launcher or handler between calls.
     */
    private Provider<AdaptRequestHandler> adaptRequestHandlerProvider;
    private Provider<CoroutineScope> coroutineScopeIoProvider;
    private Provider<IgniteRequestHandler> igniteRequestHandlerProvider;
    private Provider<LockscreenLaunchEventTracker> lockScreenLaunchEventTrackerProvider;
    private Provider<MSRequestHandler> msRequestHandlerProvider;
    private Provider<MVSRequestHandler> mvsRequestHandlerProvider;

    /**
     * The constructor takes the providers in the same order get() passes values to
     * AssistedLauncher, with coroutineScopeIoProvider fourth and
     * lockScreenLaunchEventTrackerProvider last. All six types differ, so a misordered call does
     * not compile.
     */
    public AssistedLauncher_Factory(
            Provider<AdaptRequestHandler> adaptRequestHandlerProvider,
            Provider<MVSRequestHandler> mvsRequestHandlerProvider,
            Provider<MSRequestHandler> msRequestHandlerProvider,
            Provider<CoroutineScope> coroutineScopeIoProvider,
            Provider<IgniteRequestHandler> igniteRequestHandlerProvider,
            Provider<LockscreenLaunchEventTracker> lockScreenLaunchEventTrackerProvider) {
        this.adaptRequestHandlerProvider = adaptRequestHandlerProvider;
        this.mvsRequestHandlerProvider = mvsRequestHandlerProvider;
        this.msRequestHandlerProvider = msRequestHandlerProvider;
        this.coroutineScopeIoProvider = coroutineScopeIoProvider;
        this.igniteRequestHandlerProvider = igniteRequestHandlerProvider;
        this.lockScreenLaunchEventTrackerProvider = lockScreenLaunchEventTrackerProvider;
    }

    /**
     * Each call queries every provider once, left to right, and returns a fresh launcher, so three
     * calls mean three launchers and eighteen provider lookups. If any provider throws, no
     * launcher is built.
     */
    @Override
    public final AssistedLauncher get() {
        return new AssistedLauncher((AdaptRequestHandler) this.adaptRequestHandlerProvider.get(), (MVSRequestHandler) this.mvsRequestHandlerProvider.get(), (MSRequestHandler) this.msRequestHandlerProvider.get(), (CoroutineScope) this.coroutineScopeIoProvider.get(), (IgniteRequestHandler) this.igniteRequestHandlerProvider.get(), (LockscreenLaunchEventTracker) this.lockScreenLaunchEventTrackerProvider.get());
    }
}
