// Stand-in for play-services-ads' MobileAds (play-services-ads-api is served by no registry here):
// there are no ad adapters, so initialisation completes at once with an empty status map. `fill`
// says whether the stand-in ad views fill their requests (on by default; a test turns it off for no fill).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static boolean fill = true;

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public Map<String, Object> getAdapterStatusMap() {
                return Collections.emptyMap();
            }

            @Override
            public String toString() {
                return "{}";
            }
        });
    }
}
