package com.torreren.minus1.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * One recycler ad: its DFP view, whether a container has set it up (listener, sizes, unit) and
 * whether it has been asked to load.
 */
public class AdSlot {

    public PublisherAdView adView;
    public boolean attached;
    public boolean loaded;
}
