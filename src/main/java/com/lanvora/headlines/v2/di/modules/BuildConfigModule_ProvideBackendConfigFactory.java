/*
 * Dagger factory that builds the backend config from a host template by filling the flavour and
 * carrier placeholders. Both get() and the static provider build a new config on each call, while
 * the nested holder keeps one factory instance.
 */
package com.lanvora.headlines.v2.di.modules;

import com.lanvora.headlines.v2.data.network.BackendConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.text.StringsKt;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuildConfigModule_ProvideBackendConfigFactory implements Factory<BackendConfig> {
    public static final class InstanceHolder {
        static final BuildConfigModule_ProvideBackendConfigFactory INSTANCE = new BuildConfigModule_ProvideBackendConfigFactory();
    }

    public static BackendConfig provideBackendConfig() {
        // Both replacements ignore case (true), so the placeholders match in any letter case; the
        // flavour slot is filled before the carrier slot.
        return new BackendConfig(StringsKt.replace(StringsKt.replace("news-api.<flavour>.<mno>.service.example", "<flavour>", "flavourone", true), "<mno>", "carrierone", true));
    }

    @Override
    public final BackendConfig get() {
        return provideBackendConfig();
    }
}
