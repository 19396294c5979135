/*
 * Sets a MinusOneService's view model and default coroutine scope from two providers, pulling one
 * value from each on every injectMembers call.
 */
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

    public MinusOneService_MembersInjector(
            Provider<MinusOneViewModel> viewModelProvider,
            Provider<CoroutineScope> coroutineScopeDefaultProvider) {
        this.viewModelProvider = viewModelProvider;
        this.coroutineScopeDefaultProvider = coroutineScopeDefaultProvider;
    }

    @Override
    public void injectMembers(MinusOneService instance) {
        // viewModel is assigned first, so if its provider throws, coroutineScopeDefault keeps its
        // previous value. Both fields must be reachable from this package.
        instance.viewModel = viewModelProvider.get();
        instance.coroutineScopeDefault = coroutineScopeDefaultProvider.get();
    }
}
