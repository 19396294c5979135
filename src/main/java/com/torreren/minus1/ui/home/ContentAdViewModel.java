/*
 * View model that holds a publisher ad view and a top-position banner ad unit for a content ad
 * slot.
 */
package com.torreren.minus1.ui.home;

import com.torreren.minus1.ads.AdUnit;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class ContentAdViewModel extends BaseViewModel {

    public PublisherAdView mPublisherAdView;
    public AdUnit mAdUnit;

    /**
     * Records the view and a new TOP/BANNER unit; each call replaces both.
     */
    public void loadAd(PublisherAdView publisherAdView) {
        mAdUnit = new AdUnit(AdUnit.AdPosition.TOP, AdUnit.AdSize.BANNER);
        mPublisherAdView = publisherAdView;
    }
}
