// Stand-in for play-services-ads 19.x's PublisherAdView (an Ad Manager banner; the served Google
// Mobile Ads stand-in has none): no ad server here, so each load fails on the main thread, through
// both of 19.x's failure callbacks: a blank unit as an invalid request, any other as no fill.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class PublisherAdView extends FrameLayout {
    private AdListener adListener;
    private AdSize[] adSizes;
    private String adUnitId;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void loadAd(PublisherAdRequest request) {
        post(() -> {
            if (adListener == null) return;
            boolean blank = adUnitId == null || adUnitId.isEmpty();
            int code = blank ? AdRequest.ERROR_CODE_INVALID_REQUEST : AdRequest.ERROR_CODE_NO_FILL;
            adListener.onAdFailedToLoad(code);
            adListener.onAdFailedToLoad(new LoadAdError(code, blank ? "Invalid ad unit id" : "No fill.", "com.google.android.gms.ads"));
        });
    }
}
