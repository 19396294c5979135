/*
 * Turns a FallbackAdModule.AdSize into an AdUnit and exposes observable flags and text for a
 * data-bound ad layout. loadAd reads the app-wide settings for ad-info visibility and ad
 * enablement each time it runs, so repeated calls pick up their current values.
 */
package com.torreren.minus1.ui.ads;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torreren.minus1.R;
import com.torreren.minus1.ads.AdUnit;
import com.torreren.minus1.ui.ads.FallbackAdModule.AdSize;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.MinusOneApplication;

import core.AppComponent;
import core.AppConfig;

public class FallbackAdViewModel extends BaseViewModel {

    public Integer viewPosition = 0;
    public ObservableBoolean adViewGone = new ObservableBoolean();
    public ObservableBoolean showAdInfo = new ObservableBoolean();
    public ObservableField<String> debugAdInfo = new ObservableField<>();

    public AdUnit adUnit;

    /**
     * Feed banners map to TOP/BANNER and large feed banners to BOTTOM/LARGE_BANNER, with no
     * explicit unit id set. The video and leaderboard sizes also set a unit id taken from string
     * resources.
     */
    public void loadAd(@NonNull AdSize adSize) {
        showAdInfo.set(AppComponent.getInstance().isAdInfoVisible());

        if (adSize == AdSize.FEED_BANNER) {
            adUnit = new AdUnit(AdUnit.AdPosition.TOP, AdUnit.AdSize.BANNER);
        } else if (adSize == AdSize.FEED_LARGE_BANNER) {
            adUnit = new AdUnit(AdUnit.AdPosition.BOTTOM, AdUnit.AdSize.LARGE_BANNER);
        } else if (adSize == AdSize.VIDEO_BANNER) {
            // On a tablet a video slot uses LARGE_BANNER and on a phone BANNER, both at TOP.
            boolean isTablet = MinusOneApplication.getInstance().isTablet();
            if (isTablet) {
                adUnit = new AdUnit(AdUnit.AdPosition.TOP, AdUnit.AdSize.LARGE_BANNER);
            } else {
                adUnit = new AdUnit(AdUnit.AdPosition.TOP, AdUnit.AdSize.BANNER);
            }

            adUnit.setAdUnitId(MinusOneApplication.getInstance().getApplicationContext()
                    .getString(R.string.ads_google_ad_unit_id_video));
        } else if (adSize == AdSize.LEADER_BOARD_BANNER) {
            adUnit = new AdUnit(AdUnit.AdPosition.TOP, AdUnit.AdSize.LARGE_BANNER);

            adUnit.setAdUnitId(MinusOneApplication.getInstance().getApplicationContext().getString(R.string.ads_leaderboard_id));
        }

        // Joins the unit's position, size and unit id using the pattern "%s (%s)- %s". This runs
        // only once some branch has assigned adUnit.
        if (adUnit != null) {
            debugAdInfo.set(String.format(
                    "%s (%s)- %s",
                    adUnit.getPosition().toString(),
                    adUnit.getSize().toString(),
                    adUnit.getAdUnitId()
            ));
        }
        // Marks the ad view gone whenever the config reports ads as disabled.
        adViewGone.set(!AppConfig.getInstance().isAdEnabled());
    }

    public void setViewPosition(int position) {
        this.viewPosition = position;
    }
}
