// Stand-in for the app's DFP banner view (a Google Ad Manager PublisherAdView on play-services-ads
// 19.x, which this build doesn't have): no ad is requested; each load answers "no fill", so the
// slot that holds it hides itself.
package com.torreren.minus1.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class DfpAdView extends FrameLayout {

    private AdListener mListener;

    public DfpAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGoogleAdListenerDelegate(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(Context context, AdUnit adUnit) {
        if (mListener != null) {
            post(() -> mListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill for " + adUnit.getAdUnitId(), "com.google.android.gms.ads")));
        }
    }

    public void destroy() {
        mListener = null;
    }
}
