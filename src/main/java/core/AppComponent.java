package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torreren.minus1.data.model.OnNowSortType;
import com.torreren.minus1.data.model.PromotedContent;
import com.torreren.minus1.data.model.UserCategories;
import com.torreren.minus1.utility.MinusOneApplication;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import logging.Logger;

/**
 * The app's state kept on the device (shared preferences "minus1"): device id, kids mode, debug
 * switches, counters, the on-now selection and the promoted content seen.
 */
public class AppComponent {

    /** When the app process started. */
    public static Date launchDate;

    private static AppComponent sInstance;

    /** The partner tab's open sessions, for the feedback service. */
    public final ApptentiveSessions apptentive = new ApptentiveSessions();

    /** The kids mode switch's key in {@link #getPreferences()}; the older MainActivity listens for it. */
    static final String KEY_KIDS_MODE = "prefsKidsModeEnabled";

    private final SharedPreferences mPreferences;

    private AppComponent(Context context) {
        mPreferences = context.getSharedPreferences("minus1", Context.MODE_PRIVATE);
    }

    public static synchronized AppComponent getInstance() {
        if (sInstance == null) {
            sInstance = new AppComponent(MinusOneApplication.getInstance());
        }
        return sInstance;
    }

    /** The device id, allocated and stored on first use. */
    public Single<String> fetchDeviceId() {
        return Single.fromCallable(() -> {
            synchronized (mPreferences) {
                String deviceId = mPreferences.getString("deviceId", null);
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString();
                    mPreferences.edit().putString("deviceId", deviceId).apply();
                }
                return deviceId;
            }
        });
    }

    /** The channel list of kids mode: its channels' providers are the only ones search shows. */
    public String getKidsChannelListId() {
        return FirebaseRemoteConfig.getInstance().getString("minus1_kids_channel_list_id");
    }

    /** The preferences the user's choices are saved in. */
    public static AppComponent getUserPreferences() {
        return getInstance();
    }

    /** The user's order of the feed's categories. */
    public void saveUserCategories(UserCategories categories) {
        mPreferences.edit().putString("userCategories", categories.categories.stream().map(String::valueOf)
                .collect(Collectors.joining(","))).apply();
    }

    public UserCategories getUserCategories() {
        UserCategories categories = new UserCategories();
        for (String id : mPreferences.getString("userCategories", "").split(",")) {
            if (!id.isEmpty()) {
                categories.categories.add(Integer.valueOf(id));
            }
        }
        return categories;
    }

    /** The id this device is registered under: the device id. */
    public Single<String> loadRegistrationId() {
        return fetchDeviceId();
    }

    /** Turns the app off (kill switch): the partner tab's video feed and the app stop. */
    public void disable() {
        mPreferences.edit().putBoolean("disabled", true).apply();
    }

    /** The preferences the app's settings are kept in. */
    public SharedPreferences getPreferences() {
        return mPreferences;
    }

    /** Ad slots show their ad unit (debug setting). */
    public boolean isAdInfoVisible() {
        return mPreferences.getBoolean("adInfo", false);
    }

    /** The user allows the sale of their personal data (CCPA); true until they opt out. */
    public boolean isSellEnabled() {
        return mPreferences.getBoolean("sellEnabled", true);
    }

    public void setSellEnabled(boolean enabled) {
        mPreferences.edit().putBoolean("sellEnabled", enabled).apply();
    }

    public boolean isKidsMode() {
        return mPreferences.getBoolean(KEY_KIDS_MODE, false);
    }

    public void setKidsModeEnabled(boolean enabled) {
        mPreferences.edit().putBoolean(KEY_KIDS_MODE, enabled).apply();
    }

    public boolean isVideoFeedEnabled() {
        return mPreferences.getBoolean("videoFeed", false) && !mPreferences.getBoolean("disabled", false);
    }

    public boolean isDebugPositionEnabled() {
        return mPreferences.getBoolean("debugPosition", false);
    }

    public boolean isDebugInfoEnabled() {
        return mPreferences.getBoolean("debugInfo", false);
    }

    public boolean isBeaconDebugEnabled() {
        return mPreferences.getBoolean("debugBeacons", false);
    }

    /** Puts the user in bucket B of the Elixir experiment whatever the configuration says. */
    public boolean isBucketForced() {
        return mPreferences.getBoolean("bucketForced", false);
    }

    public long getCount(String key) {
        return mPreferences.getLong("count_" + key, 0L);
    }

    public void setCount(String key, long count) {
        mPreferences.edit().putLong("count_" + key, count).apply();
    }

    public String getSelectedChannelId() {
        return mPreferences.getString("selectedChannelId", null);
    }

    public void setSelectedChannelId(String channelId) {
        mPreferences.edit().putString("selectedChannelId", channelId).apply();
    }

    public OnNowSortType getOnNowSortType() {
        return OnNowSortType.valueOf(mPreferences.getString("onNowSortType", OnNowSortType.BY_GENRE.name()));
    }

    public void setSortType(OnNowSortType sortType) {
        mPreferences.edit().putString("onNowSortType", sortType.name()).apply();
    }

    /** The on-now schedule's window: today and tomorrow (yyyyMMdd). */
    public String getStartDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public String getEndDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
    }

    public boolean isSubscribedToAllTopic() {
        return mPreferences.getBoolean("subscribedToAllTopic", false);
    }

    public void markSubscribedToAllTopic() {
        mPreferences.edit().putBoolean("subscribedToAllTopic", true).apply();
    }

    public void markAppReportSent() {
        mPreferences.edit().putLong("appReportSent", System.currentTimeMillis()).apply();
    }

    /** Seconds since the last daily AppReport beacon; Long.MAX_VALUE if none was sent. */
    public long getSecondsSinceLastAppReport() {
        long sent = mPreferences.getLong("appReportSent", 0L);
        return sent == 0L ? Long.MAX_VALUE : (System.currentTimeMillis() - sent) / 1000L;
    }

    public PromotedContent getPromotedContent() {
        String json = mPreferences.getString("promotedContent", null);
        if (json != null) {
            try {
                PromotedContent content = new Moshi.Builder().build().adapter(PromotedContent.class).fromJson(json);
                if (content != null) {
                    return content;
                }
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        return new PromotedContent();
    }

    public void savePromotedContent(PromotedContent promotedContent) {
        String json = new Moshi.Builder().build().adapter(PromotedContent.class).toJson(promotedContent);
        mPreferences.edit().putString("promotedContent", json).apply();
    }

    // The player's state: sound, ads, the onboarding pre-roll, privacy values of ad requests and its debug switches.

    public String getDeviceId() {
        return mPreferences.getString("deviceId", null);
    }

    /** The publisher-provided id of ad requests: the device id. */
    public String getPpid() {
        return getDeviceId();
    }

    public boolean isLoggedIn() {
        return mPreferences.getBoolean("loggedIn", false);
    }

    /** The advertising id ("" when none is known). */
    public String getIfa() {
        return mPreferences.getString("ifa", "");
    }

    /** "1" when the user limits ad tracking, else "0". */
    public String getIsLat() {
        return mPreferences.getBoolean("limitAdTracking", false) ? "1" : "0";
    }

    /** The US privacy string: notice given, and whether the user opted out of the sale of data. */
    public String getCcpaValue() {
        return "1Y" + (isSellEnabled() ? "N" : "Y") + "N";
    }

    /** Ad requests restrict data processing once the user opted out of the sale of data. */
    public boolean isRestrictDataProcessing() {
        return !isSellEnabled();
    }

    /** Restricted (kids) mode: no banner ads and no trending videos. */
    public boolean isRestrictedMode() {
        return isKidsMode();
    }

    public String getTrendingNextUrl() {
        return mPreferences.getString("trendingNextUrl", null);
    }

    public boolean isMuted() {
        return mPreferences.getBoolean("muted", false);
    }

    public void setMuted(boolean muted) {
        mPreferences.edit().putBoolean("muted", muted).apply();
    }

    public boolean isAutoPlay() {
        return mPreferences.getBoolean("autoPlay", false);
    }

    public boolean isOnboardingShown() {
        return mPreferences.getBoolean("onboardingShown", false);
    }

    public void setOnboardingShown(boolean shown) {
        mPreferences.edit().putBoolean("onboardingShown", shown).apply();
    }

    public void updateLastAdTimestamp() {
        mPreferences.edit().putLong("lastAdTimestamp", System.currentTimeMillis()).apply();
    }

    /** Seconds since the last ad played; Long.MAX_VALUE if none has. */
    public Long getSecondsSinceLastAd() {
        long shown = mPreferences.getLong("lastAdTimestamp", 0L);
        return shown == 0L ? Long.MAX_VALUE : (System.currentTimeMillis() - shown) / 1000L;
    }

    public boolean isVideoDebugEnabled() {
        return mPreferences.getBoolean("debugVideo", false);
    }

    public boolean isCuepointsDebugEnabled() {
        return mPreferences.getBoolean("debugCuepoints", false);
    }

    /** Watch-list items of expiring providers expire 30 seconds after they are added (a debug switch). */
    public boolean isShortExpiryEnabled() {
        return mPreferences.getBoolean("debugShortExpiry", false);
    }

    /** Shared links use the configuration's share domain instead of the app's. */
    public boolean isShareDomainOverridden() {
        return mPreferences.getBoolean("shareDomainOverridden", false);
    }

    public boolean isDebugExpirationEnabled() {
        return mPreferences.getBoolean("debugExpiration", false);
    }

    /**
     * Counts the sessions the partner tab and the screens have open, for the feedback service; tag
     * names the screen, and orientationLandscape tells how the last screen was shown.
     */
    public static class ApptentiveSessions {
        public boolean orientationLandscape;
        private int mOpen;
        private String mLastTag;

        public synchronized void foregroundSession(String tag) {
            mOpen++;
        }

        public synchronized void backgroundSession(String tag) {
            if (mOpen > 0) {
                mOpen--;
            }
            mLastTag = tag;
        }

        public synchronized boolean isInForeground() {
            return mOpen > 0;
        }
    }
}
