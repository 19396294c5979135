/*
 * Supplies an OkHttpClient for Dagger under the TMobileEventsModule binding; get() starts from a
 * fresh OkHttpClient.Builder with nothing set, so every call returns a new client with OkHttp's
 * default settings.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TMobileEventsModule_ProvideOkHttpClient$mobile_events_tmobile_releaseFactory implements Factory<OkHttpClient> {
  private final TMobileEventsModule module;

  public TMobileEventsModule_ProvideOkHttpClient$mobile_events_tmobile_releaseFactory(
      TMobileEventsModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    return new OkHttpClient(builder);
  }
}
