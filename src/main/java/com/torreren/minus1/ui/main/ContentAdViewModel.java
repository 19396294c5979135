package com.torreren.minus1.ui.main;

import com.torreren.minus1.ads.AdUnit;
import com.torreren.minus1.ads.AdSlot;
import com.torreren.minus1.ui.base.BaseViewModel;

/**
 * VM to show a content ad
 */

public class ContentAdViewModel extends BaseViewModel {

    /**
     * Both are passed together to the recycler ad view's setAd.
     */
    public AdUnit adConfig;
    public AdSlot adSlot;
}
