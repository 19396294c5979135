/*
 * Wraps a DFP ad view in this layout and keeps one ad view per position in a static cache shared
 * by every wrapper. Rebinding a wrapper to a position reuses the ad already requested there
 * instead of loading a new one. initAd must run before destroyAd. It either builds and loads a new
 * view or takes the cached one, then moves that view out of any earlier parent into this layout.
 */
package com.torreren.minus1.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

import logging.Logger;

public class MinusOneFallbackAdView extends RelativeLayout {

    private DfpAdView adView;
    private AdUnit adConfig;

    /**
     * Keyed by position and shared by every wrapper; an entry leaves only through clearCache or a
     * failed load at that position.
     */
    public static HashMap<Integer, DfpAdView> adViewCache = new HashMap<>();

    public MinusOneFallbackAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Only drops the references; cached views are neither destroyed nor detached from their
     * parents.
     */
    public static void clearCache() {
        Logger.debug("AD UNIT: CLEARING CACHE");
        adViewCache.clear();
    }

    public void initAd(final AdUnit adUnit, final int position) {
        this.adConfig = adUnit;

        Logger.debug("AD UNIT: Init %s, %d", adUnit.getId(), position);

        // A cached view is reused even while its first load is still pending, so no second request
        // is sent for that position.
        if (!adViewCache.containsKey(position)) {
            Logger.debug("AD UNIT (Creating): %s, %d", adUnit.getId(), position);

            adView = new DfpAdView(getContext(), null);
            adView.setGoogleAdListenerDelegate(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Logger.debug("AD UNIT: Dfp Ad Load Failed");
                    // Hides this wrapper, not the ad view; the failed view is dropped from the cache
                    // so a later wrapper at this position loads a new ad.
                    adViewCache.remove(position);
                    setVisibility(GONE);
                }

                @Override
                public void onAdLoaded() {
                    Logger.debug("AD UNIT: Dfp Ad Loaded: %s, %d", adUnit.getId(), position);
                }
            });
            adView.loadAd(getContext(), this.adConfig);

            // Add to cache
            adViewCache.put(position, adView);
        }
        else {
            Logger.debug("AD UNIT (Re-using): %s, %d", adUnit.getId(), position);
            // Get cached AD View:
            adView = adViewCache.get(position);
        }

        // Remove any existing views
        this.removeAllViews();

        // Remove AdView from previous parent
        ViewGroup parent = (ViewGroup)adView.getParent();
        // A view can have only one parent, so addView below would throw if the cached view still
        // sat inside another wrapper.
        if (parent != null) parent.removeView(adView);

        // Add the AdView
        this.addView(adView);
    }

    public void destroyAd() {
        // adView is set only by initAd, so calling this first throws a NullPointerException.
        adView.destroy();
    }

}
