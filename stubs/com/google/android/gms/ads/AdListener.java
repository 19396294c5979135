// Stand-in for play-services-ads' AdListener: the callbacks of an ad view, each a no-op (with
// 19.x's failure callback by error code, which the PublisherAdView stand-in calls too).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
