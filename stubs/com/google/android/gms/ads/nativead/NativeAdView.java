// Stand-in for play-services-ads' NativeAdView: the frame a native ad is bound into.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;

    public NativeAdView(Context context) {
        super(context);
    }

    /**
     * Here this only stores the ad; play-services-ads also registers the asset views to track
     * clicks and impressions.
     */
    public void setNativeAd(NativeAd nativeAd) { this.nativeAd = nativeAd; }

    public void setHeadlineView(View view) { this.headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void destroy() {
        removeAllViews();
        nativeAd = null;
    }
}
