package com.torreren.minus1.ui.main;

import com.torreren.minus1.ads.AdConfig;
import com.torreren.minus1.ads.AdSlot;
import com.torreren.minus1.ui.base.BaseViewModel;

/**
 * VM to show a content ad
 */

public class ContentAdViewModel extends BaseViewModel {

    /**
     * Both are passed together to the recycler ad view's setAd.
     */
    public AdConfig adConfig;
    public AdSlot adSlot;
}
