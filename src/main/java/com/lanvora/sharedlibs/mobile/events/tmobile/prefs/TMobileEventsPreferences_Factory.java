/*
 * Supplies TMobileEventsPreferences for Dagger by resolving an Android Context from its provider
 * on each get() and passing it to a new preferences object; only the provider is stored here,
 * never the Context.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.prefs;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TMobileEventsPreferences_Factory implements Factory<TMobileEventsPreferences> {
  private final Provider<Context> contextProvider;

  public TMobileEventsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TMobileEventsPreferences get() {
    return new TMobileEventsPreferences(contextProvider.get());
  }
}
