/*
 * Dagger's factory for TMobileEventsApi: get pulls an OkHttpClient from its provider and hands it,
 * with the module, to a static method that builds Retrofit with the same base URL, Gson converter
 * and client as the module method. The static method can also be called directly, and each get
 * builds a new Retrofit and API instance.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.di.module;

import com.google.gson.Gson;
import com.lanvora.sharedlibs.mobile.events.tmobile.network.TMobileEventsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TMobileEventsModule_ProvideMobileEventsApi$mobile_events_tmobile_releaseFactory
    implements Factory<TMobileEventsApi> {
  private final TMobileEventsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TMobileEventsModule_ProvideMobileEventsApi$mobile_events_tmobile_releaseFactory(
      TMobileEventsModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TMobileEventsApi get() {
    // Resolves the client on every call, so the provider's own scoping decides whether clients are
    // shared.
    return provideMobileEventsApi(module, okHttpClientProvider.get());
  }

  public static TMobileEventsApi provideMobileEventsApi(TMobileEventsModule instance,
      OkHttpClient okHttpClient) {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("https://example.invalid/")
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .client(okHttpClient)
        .build();
    // create returns a proxy implementing the interface's annotated methods.
    return retrofit.create(TMobileEventsApi.class);
  }
}
