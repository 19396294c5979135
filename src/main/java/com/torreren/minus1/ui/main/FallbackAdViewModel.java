package com.torreren.minus1.ui.main;

import android.databinding.j;

import com.torreren.minus1.ads.AdConfig;
import com.torreren.minus1.service.FeatureFlags;
import com.torreren.minus1.ui.base.BaseViewModel;

/**
 * VM for a fallback banner ad in the feed
 */
public class FallbackAdViewModel extends BaseViewModel  {

    public AdConfig adConfig;
    public j     adVisible = new j(); // Whether the ad is shown


    /**
     * Picks the ad configuration for the given feed slot
     * @param feedSlot slot the ad is placed in
     */
    public void selectPlacement(FeedAdType.FeedSlot feedSlot)
    {
        if (feedSlot == FeedAdType.FeedSlot.FEED_BANNER)
            adConfig = new AdConfig(AdConfig.AdPosition.TOP, AdConfig.AdFormat.BANNER);
        else if (feedSlot == FeedAdType.FeedSlot.FEED_LARGE_BANNER)
            adConfig = new AdConfig(AdConfig.AdPosition.BOTTOM, AdConfig.AdFormat.LARGE_BANNER);

        // Visibility is set on every call, whatever the slot, from the ad-free flag.
        adVisible.a(!FeatureFlags.getInstance().isAdFree());
    }
}
