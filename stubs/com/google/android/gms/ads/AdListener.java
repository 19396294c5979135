// Stand-in for play-services-ads' AdListener (play-services-ads is not on this build's class path):
// the callbacks of a banner's load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdLoaded() {}
}
