package com.lanvora.headlines.v2.features.minusone;

import com.lanvora.headlines.v2.features.minusone.viewmodel.MinusOneViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class MinusOneService_MembersInjector implements MembersInjector<MinusOneService> {
    private Provider<CoroutineScope> coroutineScopeDefaultProvider;
    private Provider<MinusOneViewModel> viewModelProvider;
}
