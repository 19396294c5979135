/*
 * Exposes the app's remote feature flags and settings as typed getters over the
 * FirebaseRemoteConfig wrapper, pairing each getter with a private key in the companion object.
 * Nothing is cached: each call reads the currently activated value again, so results can change
 * after a sync completes. Flags and numbers pass straight through. JSON values are handled in one
 * of four ways: returned as raw strings for callers to parse, decoded into data classes through
 * getObject (null on bad JSON), handed to parseAdConfigs, or turned into a list of longs here.
 * Callers that need fetched values rather than defaults should read them inside
 * addOnSyncCompleteListener.
 */
package com.lanvora.headlines.v2.data.remoteconfig

import com.lanvora.sharedlibs.ads.core.AdConfig
import com.lanvora.sharedlibs.ads.core.parseAdConfigs
import org.json.JSONArray
import timber.log.Timber
import javax.inject.Singleton

/**
 * Expects one shared instance; its only state is the wrapper it reads through.
 */
@Singleton
class AppRemoteConfig(private val remoteConfig: FirebaseRemoteConfig) {

    /**
     * Returns the unit as stored text; interpreting it is left to the caller.
     */
    fun getWifiConnectedDurationUnit() =
        remoteConfig.getString(WIFI_CONNECTION_DURATION_UNIT)

    /**
     * Boolean getters return the activated value, else the in-app default, else false when the key
     * is in neither.
     */
    fun isClipsPreloadingEnabled() = remoteConfig.getBoolean(CLIPS_PRELOADING_ENABLED)
    fun isContentValidationEnabled() = remoteConfig.getBoolean(CONTENT_VALIDATION_ENABLED)
    fun isFirebasePerformanceEnabled() = remoteConfig.getBoolean(ENABLE_FIREBASE_PERFORMANCE)
    fun isImagesPreloadingEnabled() = remoteConfig.getBoolean(IMAGES_PRELOADING_ENABLED)
    fun isOnboardingBackendTrackingEnabled() =
        remoteConfig.getBoolean(ENABLE_ONBOARDING_BACKEND_TRACKING)

    fun isPersonaliseTopicsEnabled() = remoteConfig.getBoolean(ENABLE_PERSONALISE_TOPICS)
    fun isPowerButtonDoubleTapFilterEnabled() =
        remoteConfig.getBoolean(POWER_BUTTON_DOUBLE_TAP_FILTER_ENABLED)

    fun isVideosPreloadingEnabled() = remoteConfig.getBoolean(VIDEOS_PRELOADING_ENABLED)

    /**
     * Each call starts a fresh fetch-and-activate in the wrapper, and function runs once that
     * attempt completes, whether it succeeded, failed or was cancelled.
     */
    fun addOnSyncCompleteListener(function: () -> Unit) {
        remoteConfig.addOnSyncCompleteListener(function)
    }

    /**
     * Long getters fall back the same way as the flags, ending at 0 when no default exists.
     */
    fun getContentFetchWorkerInterval(): Long {
        return remoteConfig.getLong(CONTENT_FETCH_WORKER_INTERVAL)
    }

    fun getContentLayoutVariant(): String {
        return remoteConfig.getString(CONTENT_LAYOUT_VARIANT)
    }

    fun isTikTokPlaystoreRedirectEnabled(): Boolean {
        return remoteConfig.getBoolean(ENABLE_TIK_TOK_PLAYSTORE_REDIRECT)
    }

    fun isFilterTikTokContent(): Boolean {
        return remoteConfig.getBoolean(FILTER_TIK_TOK_CONTENT)
    }

    fun isForceForegroundService(): Boolean {
        return remoteConfig.getBoolean(FORCE_FOREGROUND_SERVICE)
    }

    fun getForegroundServiceMonitorInterval(): Long {
        return remoteConfig.getLong(FOREGROUND_SERVICE_MONITOR_INTERVAL)
    }

    /** The ad slots' configurations (`ad_configs`). */
    fun getAdConfigs(): List<AdConfig> = parseAdConfigs(remoteConfig.getString(AD_CONFIGS))

    /**
     * The review and update getters return raw JSON text unparsed; validating it is up to the
     * caller.
     */
    fun getInAppReviewDialogConfig(): String {
        return remoteConfig.getString(IN_APP_REVIEW_DIALOG_CONFIG)
    }

    fun getInAppReviewDialogUi(): String {
        return remoteConfig.getString(IN_APP_REVIEW_DIALOG_UI)
    }

    fun getInAppReviewLibSurvey(): String {
        return remoteConfig.getString(IN_APP_REVIEW_LIB_CONFIG)
    }

    fun getInAppUpdateConfig(): String {
        return remoteConfig.getString(IN_APP_UPDATE_CONFIG)
    }

    /**
     * Returns null when the stored value isn't valid JSON for this class, so callers need a
     * fallback for that case.
     */
    fun getLockscreenCarouselAnimationConfig(): LockscreenCarouselAnimationRemoteConfig? {
        return remoteConfig.getObject<LockscreenCarouselAnimationRemoteConfig>(
            LOCKSCREEN_CAROUSEL_ANIMATION_CONFIG
        )
    }

    fun getMarkupAdLoadTimeout(): Long {
        return remoteConfig.getLong(MARKUP_AD_LOAD_TIMEOUT)
    }

    /**
     * Same null-on-bad-JSON rule as the carousel config.
     */
    fun getMediaOceanPixelConfig(): MediaOceanConfig? {
        return remoteConfig.getObject<MediaOceanConfig>(
            MEDIA_OCEAN_PIXEL_CONFIG
        )
    }

    /**
     * Returns the stored number unchanged; no range is enforced here.
     */
    fun getPowerButtonDoubleTapDebouncePeriodInMs() =
        remoteConfig.getLong(POWER_BUTTON_DOUBLE_TAP_DEBOUNCE_PERIOD_IN_MS)

    /**
     * Parses a JSON array of integers, e.g. "[5000, 10000]" gives [5000, 10000]; text that isn't
     * an array gives an empty list.
     */
    fun getReorderPollingIntervals(): ArrayList<Long> {
        val json = remoteConfig.getString(REORDER_POLLING_INTERVALS)
        val longs: ArrayList<Long> = arrayListOf()

        // Elements are added one at a time, so a failure partway keeps what came before: "[5000,
        // "x"]" yields [5000] plus a log entry.
        runCatching {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                longs.add(jsonArray.getLong(i))
            }
        }.onFailure {
            // Errors are logged, not rethrown, so callers always get a list back.
            Timber.tag("FirebaseConfig").e("Error parsing JSON array $it")
        }

        return longs
    }

    fun shouldKillLockscreenAfterUnlock(): Boolean {
        return remoteConfig.getBoolean(SHOULD_KILL_LOCKSCREEN_AFTER_UNLOCK)
    }

    fun isReadWallpaper(): Boolean {
        return remoteConfig.getBoolean(READ_WALLPAPER)
    }

    fun isReorderLockscreenEnabled(): Boolean {
        return remoteConfig.getBoolean(ENABLE_REORDER_LOCKSCREEN)
    }

    fun shouldRestrictHomeNav(): Boolean {
        return remoteConfig.getBoolean(SHOULD_RESTRICT_HOME_NAV)
    }

    fun isSupportAdsAttribution(): Boolean {
        return remoteConfig.getBoolean(SUPPORT_ADS_ATTRIBUTION)
    }

    fun isUseAdaptIntegration(): Boolean {
        return remoteConfig.getBoolean(USE_ADAPT_INTEGRATION)
    }

    fun isUseIgniteIntegration(): Boolean {
        return remoteConfig.getBoolean(USE_IGNITE_INTEGRATION)
    }

    fun isUseMsIntegration(): Boolean {
        return remoteConfig.getBoolean(USE_MS_INTEGRATION)
    }

    fun isUseMvsIntegration(): Boolean {
        return remoteConfig.getBoolean(USE_MVS_INTEGRATION)
    }

    fun isShowCarrierNameOnLockScreen(): Boolean {
        return remoteConfig.getBoolean(SHOW_CARRIER_NAME_ON_LOCK_SCREEN)
    }

    /**
     * Null when the JSON doesn't parse, as with the other object getters.
     */
    fun getTaboolaTrackingConfig(): TaboolaTrackingConfig? {
        return remoteConfig.getObject<TaboolaTrackingConfig>(
            TABOOLA_TRACKING_CONFIG
        )
    }

    /**
     * Key strings must match the remote template and the defaults resource exactly; a key found in
     * neither reads as the library's static default.
     */
    companion object {
        private const val CLIPS_PRELOADING_ENABLED: String = "clips_preloading_enabled"

        private const val CONTENT_FETCH_WORKER_INTERVAL: String = "content_fetch_worker_interval"
        private const val CONTENT_LAYOUT_VARIANT: String = "content_layout_variant"
        private const val CONTENT_VALIDATION_ENABLED: String = "content_validation_enabled"
        private const val ENABLE_FIREBASE_PERFORMANCE: String = "enable_firebase_performance"
        private const val ENABLE_ONBOARDING_BACKEND_TRACKING: String =
            "enable_onboarding_backend_tracking"
        private const val ENABLE_PERSONALISE_TOPICS: String = "enable_personalise_topics"
        private const val ENABLE_REORDER_LOCKSCREEN: String = "enable_reorder_lockscreen"
        private const val ENABLE_TIK_TOK_PLAYSTORE_REDIRECT: String =
            "enable_tik_tok_playstore_redirect"
        private const val FILTER_TIK_TOK_CONTENT: String = "filter_tik_tok_content"
        private const val FORCE_FOREGROUND_SERVICE: String = "force_foreground_service"
        private const val FOREGROUND_SERVICE_MONITOR_INTERVAL: String =
            "foreground_service_monitor_interval"
        private const val IMAGES_PRELOADING_ENABLED: String = "images_preloading_enabled"
        private const val AD_CONFIGS: String = "ad_configs"
        private const val IN_APP_REVIEW_DIALOG_CONFIG: String = "in_app_review_dialog_config"
        private const val IN_APP_REVIEW_DIALOG_UI: String = "in_app_review_dialog_ui"
        private const val IN_APP_REVIEW_LIB_CONFIG: String = "in_app_review_lib_survey"
        private const val IN_APP_UPDATE_CONFIG: String = "in_app_update_config"
        private const val LOCKSCREEN_CAROUSEL_ANIMATION_CONFIG = "lockscreen_carousel_animation_config"
        private const val MARKUP_AD_LOAD_TIMEOUT: String = "markup_ad_load_timeout"
        private const val MEDIA_OCEAN_PIXEL_CONFIG: String = "media_ocean_pixel_config"
        private const val POWER_BUTTON_DOUBLE_TAP_DEBOUNCE_PERIOD_IN_MS: String =
            "power_button_double_tap_debounce_period_in_ms"
        private const val POWER_BUTTON_DOUBLE_TAP_FILTER_ENABLED: String =
            "power_button_double_tap_filter_enabled"
        private const val PRELOAD_AD_MODULAR_IN_BACKGROUND: String =
            "preload_ad_modular_in_background"
        private const val READ_WALLPAPER: String = "read_wallpaper"
        private const val REORDER_POLLING_INTERVALS = "reorder_polling_intervals"
        private const val SHOULD_KILL_LOCKSCREEN_AFTER_UNLOCK = "should_kill_lockscreen_after_unlock"
        private const val SHOULD_MOVE_TASK_WHEN_UNLOCK_IN_PROGRESS: String =
            "should_move_task_when_unlock_in_progress"
        private const val SHOULD_RESTRICT_HOME_NAV: String = "should_restrict_home_nav"
        private const val SUPPORT_ADS_ATTRIBUTION: String = "support_ads_attribution"
        private const val TABOOLA_TRACKING_CONFIG: String = "taboola_tracking_config"
        private const val USE_ADAPT_INTEGRATION: String = "use_adapt_integration"
        private const val USE_IGNITE_INTEGRATION: String = "use_ignite_integration"
        private const val USE_MS_INTEGRATION: String = "use_ms_integration"
        private const val SHOW_CARRIER_NAME_ON_LOCK_SCREEN: String = "show_carrier_name_on_lock_screen"
        private const val USE_MVS_INTEGRATION: String = "use_mvs_integration"
        private const val VIDEOS_PRELOADING_ENABLED: String = "videos_preloading_enabled"
        private const val WIFI_CONNECTION_DURATION_UNIT: String = "wifi_connected_duration_unit"

    }
}
