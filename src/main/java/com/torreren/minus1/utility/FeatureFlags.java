package com.torreren.minus1.utility;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;

/**
 * Features switched on and off by the remote configuration: flag X is the boolean
 * "minus1_feature_x" (off unless configured).
 */
public final class FeatureFlags {

    public enum FeatureFlag {
        ANALYTICS_CLICK_IMPRESSION,
        ANALYTICS_VIEW_IMPRESSION,
        APPTENTIVE_SUPPORT,
        BANNER_MODULE,
        CCPA_SUPPORT,
        ELIXIR_RECOMMENDATIONS,
        INITIAL_PREROLL_AD,
        LEADER_BOARD_AD,
        MIDROLL_AD,
        NEW_SEARCH_API,
        VIDEO_BANNER_AD
    }

    private FeatureFlags() {
    }

    public static boolean isEnabled(FeatureFlag flag) {
        return FirebaseRemoteConfig.getInstance().getBoolean("minus1_feature_" + flag.name().toLowerCase(Locale.US));
    }
}
