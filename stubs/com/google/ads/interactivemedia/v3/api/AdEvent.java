// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by any registry here):
// an ad service, not rebuilt; every ad request answers "no fill" through the error listeners.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    Map<String, String> getAdData();

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    enum AdEventType {
        ALL_ADS_COMPLETED, COMPLETED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, FIRST_QUARTILE,
        LOADED, LOG, MIDPOINT, PAUSED, RESUMED, SKIPPED, STARTED, THIRD_QUARTILE
    }
}
