// Stand-in for play-services-ads' InitializationStatus (play-services-ads-api is served by no registry here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
