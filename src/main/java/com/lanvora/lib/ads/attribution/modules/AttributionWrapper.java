package com.lanvora.lib.ads.attribution.modules;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

/**
 * Gives the platform's attribution-reporting MeasurementManager (Android 13 and newer), or null
 * where the device has none.
 */
public final class AttributionWrapper {
    private final Context context;

    public AttributionWrapper(Context context) {
        this.context = context;
    }

    public MeasurementManager measurementManager() {
        return context.getSystemService(MeasurementManager.class);
    }
}
