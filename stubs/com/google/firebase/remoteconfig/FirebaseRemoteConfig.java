// Stand-in for firebase-config's FirebaseRemoteConfig (firebase-config is served by no registry here):
// values come from the defaults XML given to setDefaultsAsync; there is no Remote Config server, so
// fetchAndActivate completes with false (nothing new activated).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are ignored here, unlike Firebase, which applies them.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * The defaults XML is parsed at once on the calling thread, not in the background as Firebase
     * does.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = currentApplication();
        if (context != null) {
            try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
                String key = null;
                String tag = null;
                for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlResourceParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if (event == XmlResourceParser.TEXT && "value".equals(tag) && key != null) {
                        values.put(key, parser.getText().trim());
                    } else if (event == XmlResourceParser.END_TAG) {
                        tag = null;
                    }
                }
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        // Only "true" (any case) counts as true here; Firebase also accepts values such as "1",
        // "yes" and "on".
        return Boolean.parseBoolean(values.get(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
