/*
 * Dagger factory for the event-ingestion service config. The current flavour decides both the host
 * prefix and the port, and get() builds a new config on each call.
 */
package com.lanvora.headlines.v2.di.modules.analytics;

import com.lanvora.headlines.v2.core.Flavour;
import com.lanvora.sharedlibs.analytics.backend.data.network.EventServiceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.text.StringsKt;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_ProvideEventServiceConfigFactory implements Factory<EventServiceConfig> {
    private final AnalyticsModule module;

    public AnalyticsModule_ProvideEventServiceConfigFactory(AnalyticsModule analyticsModule) {
        this.module = analyticsModule;
    }

    public static EventServiceConfig provideEventServiceConfig(AnalyticsModule analyticsModule) {
        String str;
        // ONLINE_PLUS gets the prefix "fixip-" and port 8443; every other flavour gets an empty
        // prefix and port 443.
        if (Flavour.Companion.getCurrent() == Flavour.ONLINE_PLUS) {
            // The prefix swap is case-sensitive (false) while the flavour and carrier swaps ignore
            // case, and the swaps run in the order prefix, flavour, carrier.
            str = StringsKt.replace(StringsKt.replace(StringsKt.replace("<custom-prefix>event-ingestion-service.<flavour>.<mno>.service.example", "<custom-prefix>", "fixip-", false), "<flavour>", "flavourone", true), "<mno>", "carrierone", true);
        } else {
            str = StringsKt.replace(StringsKt.replace(StringsKt.replace("<custom-prefix>event-ingestion-service.<flavour>.<mno>.service.example", "<custom-prefix>", "", false), "<flavour>", "flavourone", true), "<mno>", "carrierone", true);
        }
        // getCurrent() is read again here, so host and port match only if the flavour does not
        // change between the two reads.
        int i = Flavour.Companion.getCurrent() == Flavour.ONLINE_PLUS ? 8443 : 443;
        return new EventServiceConfig(str, i);
    }

    @Override
    public final EventServiceConfig get() {
        return provideEventServiceConfig(this.module);
    }
}
