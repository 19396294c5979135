/*
 * Builds a MinusOneService by calling its no-argument constructor, then setting viewModel and
 * coroutineScopeDefault from the two providers. Each get() returns a new service instance.
 */
package com.lanvora.headlines.v2.features.minusone;

import com.lanvora.headlines.v2.features.minusone.viewmodel.MinusOneViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MinusOneService_Factory implements Factory<MinusOneService> {
    private Provider<CoroutineScope> coroutineScopeDefaultProvider;
    private Provider<MinusOneViewModel> viewModelProvider;

    public MinusOneService_Factory(Provider<CoroutineScope> coroutineScopeDefaultProvider, Provider<MinusOneViewModel> viewModelProvider) {
        this.coroutineScopeDefaultProvider = coroutineScopeDefaultProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override // javax.inject.Provider
    public final MinusOneService get() {
        MinusOneService minusOneService = new MinusOneService();
        // The view model is fetched before the scope, the reverse of the constructor parameter
        // order. If either get() throws, no service is returned.
        minusOneService.viewModel = (MinusOneViewModel) this.viewModelProvider.get();
        minusOneService.coroutineScopeDefault = (CoroutineScope) this.coroutineScopeDefaultProvider.get();
        return minusOneService;
    }
}
