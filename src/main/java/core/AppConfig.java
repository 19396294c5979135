package core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torreren.minus1.data.model.NavigationExperiment;

/**
 * The app's remote configuration, read from Firebase Remote Config.
 */
public class AppConfig {

    static final String KEY_NAVIGATION_BUCKET = "minus1_navigation_bucket";
    static final String KEY_NAVIGATION_SESSION = "minus1_navigation_session";

    private static final AppConfig sInstance = new AppConfig();

    public static AppConfig get() {
        return sInstance;
    }

    /**
     * "b" puts the user in bucket B of the navigation experiment; any other value in bucket A.
     */
    public NavigationExperiment.Bucket getNavigationBucket() {
        return NavigationExperiment.Bucket.B.getBucketName().equals(value(KEY_NAVIGATION_BUCKET))
                ? NavigationExperiment.Bucket.B : NavigationExperiment.Bucket.A;
    }

    public String getNavigationSession() {
        return value(KEY_NAVIGATION_SESSION);
    }

    private String value(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
