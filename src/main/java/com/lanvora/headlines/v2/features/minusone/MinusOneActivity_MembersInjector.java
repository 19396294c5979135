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
}
