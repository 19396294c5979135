// Stand-in for the Apptentive feedback SDK (com.apptentive:apptentive-android 5.7.1 is served, but
// the material 1.2.0 and play core 1.8.0 it depends on are not): events are counted per name on the
// device and no survey or message centre is shown.
package com.apptentive.android.sdk;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Apptentive {
    private static final Map<String, Integer> engaged = new HashMap<>();
    private static ApptentiveConfiguration configuration;

    public static synchronized void register(Application application, ApptentiveConfiguration apptentiveConfiguration) {
        configuration = apptentiveConfiguration;
    }

    public static synchronized void engage(Context context, String event) {
        engage(context, event, null);
    }

    public static synchronized void engage(Context context, String event, Map<String, Object> customData) {
        engaged.merge(event, 1, Integer::sum);
    }
}
