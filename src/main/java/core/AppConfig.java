package core;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.ElixirExperiment;
import com.torreren.minus1.data.model.NavigationExperiment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import logging.Logger;

/**
 * The app's remote configuration, read from Firebase Remote Config; its defaults are
 * res/xml/minus1_config_defaults.xml, set when the configuration is first used.
 */
public class AppConfig {

    static final String KEY_NAVIGATION_BUCKET = "minus1_navigation_bucket";
    static final String KEY_NAVIGATION_SESSION = "minus1_navigation_session";
    static final String KEY_ELIXIR_BUCKET = "minus1_elixir_bucket";
    static final String KEY_ELIXIR_SESSION = "minus1_elixir_session";
    /** Elixir experiment windows: "start-end" pairs of epoch seconds, comma separated. */
    static final String KEY_ELIXIR_WINDOWS = "minus1_elixir_windows";
    static final String KEY_APP_KILLED = "minus1_app_killed";
    static final String KEY_APP_KILLED_MESSAGE = "minus1_app_killed_message";
    static final String KEY_FEED_BLOCKED = "minus1_feed_blocked";
    static final String KEY_CONNECTION_BLOCKED = "minus1_connection_blocked";
    static final String KEY_FOOTER_ASSET_URL = "minus1_footer_asset_url";
    static final String KEY_HEADER_KEY = "minus1_header_key";
    static final String KEY_CHANNEL_GUID = "minus1_channel_guid";
    static final String KEY_CHANNEL_LIST_ID = "minus1_channel_list_id";
    static final String KEY_UPSELL_CHANNEL_LIST_ID = "minus1_upsell_channel_list_id";
    static final String KEY_MIN_VERSION = "minus1_min_version";
    static final String KEY_CONFIG_CHECK_MINUTES = "minus1_config_check_minutes";

    private static final AppConfig sInstance = new AppConfig();

    private volatile boolean mConfigLoaded = false;
    private boolean mConfigCheckScheduled = false;

    private AppConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.minus1_config_defaults);
    }

    public static AppConfig getInstance() {
        return sInstance;
    }

    /** Activates what Remote Config fetched; emits whether new values were activated. */
    public Single<Boolean> fetchConfig() {
        return Single.<Boolean>create(emitter -> {
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    .addOnSuccessListener(activated -> {
                        mConfigLoaded = true;
                        emitter.onSuccess(activated);
                    })
                    .addOnFailureListener(emitter::tryOnError);
        });
    }

    /** Fetches the configuration again every minus1_config_check_minutes minutes (once scheduled). */
    public synchronized void scheduleConfigCheck() {
        long minutes = FirebaseRemoteConfig.getInstance().getLong(KEY_CONFIG_CHECK_MINUTES);
        if (mConfigCheckScheduled || minutes <= 0) {
            return;
        }
        mConfigCheckScheduled = true;
        Observable.interval(minutes, TimeUnit.MINUTES)
                .flatMapSingle(tick -> fetchConfig().doOnError(Logger::error).onErrorReturnItem(false))
                .subscribe(activated -> Logger.debug("Config checked, new values: %b", activated), Logger::error);
    }

    public boolean isConfigLoaded() {
        return mConfigLoaded;
    }

    public boolean isAppKilled() {
        return flag(KEY_APP_KILLED);
    }

    public String getAppKilledMessage() {
        return value(KEY_APP_KILLED_MESSAGE);
    }

    /** The lowest version code allowed to run; an older one must upgrade. */
    public long getMinVersion() {
        return FirebaseRemoteConfig.getInstance().getLong(KEY_MIN_VERSION);
    }

    public boolean isFeedBlocked() {
        return flag(KEY_FEED_BLOCKED);
    }

    public boolean isConnectionBlocked() {
        return flag(KEY_CONNECTION_BLOCKED);
    }

    /** Null when no footer image is configured. */
    public String getFooterAssetUrl() {
        String url = value(KEY_FOOTER_ASSET_URL);
        return TextUtils.isEmpty(url) ? null : url;
    }

    /** The key of the banner header shown above the first module, or "" for none. */
    public String getHeaderKey() {
        return value(KEY_HEADER_KEY);
    }

    public String getHeaderTitle(String header) {
        return value(header + "_title");
    }

    public String getHeaderDescription(String header) {
        return value(header + "_description");
    }

    public String getHeaderSubDescription(String header) {
        return value(header + "_sub_description");
    }

    /** How many times the header is shown; 0 shows it always. */
    public long getHeaderFrequency(String header) {
        return FirebaseRemoteConfig.getInstance().getLong(header + "_frequency");
    }

    /** The channel whose categories make the genre feed. */
    public String getChannelGuid() {
        return value(KEY_CHANNEL_GUID);
    }

    /** The channel list of the live channels. */
    public String getChannelListId() {
        return value(KEY_CHANNEL_LIST_ID);
    }

    public String getUpsellChannelListId() {
        return value(KEY_UPSELL_CHANNEL_LIST_ID);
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

    /** "b" puts the user in bucket B of the Elixir experiment (within its windows); else bucket A. */
    public ElixirExperiment.Bucket getBucket() {
        return ElixirExperiment.Bucket.B.getBucketName().equals(value(KEY_ELIXIR_BUCKET))
                ? ElixirExperiment.Bucket.B : ElixirExperiment.Bucket.A;
    }

    public String getSession() {
        return value(KEY_ELIXIR_SESSION);
    }

    public String getWindowString() {
        return value(KEY_ELIXIR_WINDOWS);
    }

    public List<ElixirExperiment.Window> getWindows() {
        List<ElixirExperiment.Window> windows = new ArrayList<>();
        for (String window : getWindowString().split(",")) {
            String[] bounds = window.trim().split("-");
            if (bounds.length == 2) {
                try {
                    windows.add(new ElixirExperiment.Window(Long.parseLong(bounds[0].trim()), Long.parseLong(bounds[1].trim())));
                } catch (NumberFormatException e) {
                    Logger.warn("Bad Elixir window %s", window);
                }
            }
        }
        return windows;
    }

    /** The kids mode entry's title in the settings. */
    public String getKidsModeTitle() {
        return value("minus1_kids_mode_title");
    }

    public String getKidsModeToggleTitle() {
        return value("minus1_kids_mode_toggle_title");
    }

    public String getKidsModeToggleDescription() {
        return value("minus1_kids_mode_toggle_description");
    }

    /** "" when the app has no FAQ page. */
    public String getFaqUrl() {
        return value("minus1_faq_url");
    }

    public String getCcpaTitle() {
        return value("minus1_ccpa_title");
    }

    public String getLicenseUrl() {
        return value("minus1_license_url");
    }

    /** The "do not sell my data" page. */
    public String getPersonalDataUrl() {
        return value("minus1_personal_data_url");
    }

    public String getPrivacyUrl() {
        return value("minus1_privacy_url");
    }

    public String getTermsUrl() {
        return value("minus1_terms_url");
    }

    /** The onboarding video shown as the first pre-roll ("" for none). */
    public String getOnboardingPreRollUrl() {
        return value("minus1_onboarding_preroll_url");
    }

    /** The page that explains exclusive (subscribers') content, and its title. */
    public String getWebViewUrl() {
        return value("minus1_web_view_url");
    }

    public String getWebViewTitle() {
        return value("minus1_web_view_title");
    }

    /** The domain of shared video links. */
    public String getShareDomain() {
        return value("minus1_share_domain");
    }

    /** Fetches the configuration again; emits whether new values were activated. */
    public Observable<Boolean> getConfigUpdates() {
        return fetchConfig().toObservable();
    }

    /** Emits once the configuration that the feed reads is loaded, fetching it first when it is not. */
    public Observable<Boolean> getFeedObservable() {
        return isConfigLoaded() ? Observable.just(true) : fetchConfig().map(activated -> true).toObservable();
    }

    /** The session lasts while the fetched configuration does. */
    public boolean isSessionValid() {
        return mConfigLoaded;
    }

    public void refreshSession() {
        fetchConfig().subscribe(activated -> Logger.debug("Session refreshed"), Logger::error);
    }

    /** The home feed is built from the cached content without waiting for the configuration. */
    public boolean isLocalFeed() {
        return flag("minus1_local_feed");
    }

    public boolean isFeedDisabled() {
        return flag("minus1_feed_disabled");
    }

    /** The backend has no content for this market: the home screen reports it as a connection problem. */
    public boolean isFeedEmpty() {
        return flag("minus1_feed_empty");
    }

    public boolean isAdEnabled() {
        return flag("minus1_ad_enabled");
    }

    /** Whether the user pays for a subscription: no billing service here, so never. */
    public boolean hasSubscription() {
        return false;
    }

    /** The home toolbar's logo; "[density]" stands for the screen's density bucket. */
    public String getLogoUrl() {
        return value("minus1_logo_url");
    }

    public String getSearchHint() {
        return value("minus1_search_hint");
    }

    /** The category whose assets search never shows; "" for none. */
    public String getSearchExclusionId() {
        return value("minus1_search_exclusion_id");
    }

    private boolean flag(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    private String value(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
