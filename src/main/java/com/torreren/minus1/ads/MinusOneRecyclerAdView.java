/*
 * Shows a Google publisher ad from an AdSlot inside a recycler row. setAd stores the slot and
 * config, then, if the container is visible, attachAd runs through BackgroundRunner.runOnUiThread:
 * it empties the container, configures the slot's ad view once, detaches it from any old parent
 * and adds it here. loadAdIfNeeded sends one position-targeted request per slot. A failed load
 * hides the row and forwards the error code to an optional delegate.
 */
package com.torreren.minus1.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import helpers.BackgroundRunner;

/**
 * Container View that will hold an ad on the recycler
 */

public class MinusOneRecyclerAdView extends RelativeLayout {

    /**
     * Optional; it is told of failures only after the row has been hidden.
     */
    private com.google.android.gms.ads.AdListener googleAdListenerDelegate;

    public MinusOneRecyclerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored even while hidden, so loadAd can still read the position; setAd must run before
     * loadAdIfNeeded, or the null slot makes it return.
     */
    private AdUnit config;
    private AdSlot slot;

    private void applyConfig(final AdUnit config) {

        this.config = config;
        // A hidden container keeps the config but attaches nothing.
        if (getVisibility() != VISIBLE) return;
        BackgroundRunner.runOnUiThread(() -> MinusOneRecyclerAdView.this.attachAd(config));
    }

    private void loadAd() {
        // Target the ad by its position
        slot.adView.loadAd(new PublisherAdRequest.Builder()
                .addCustomTargeting("pos", String.valueOf(config.getPosition()))
                .build());
        // Set right after the request, not on success, so a failed request is never retried by
        // loadAdIfNeeded.
        slot.loaded = true;
    }

    private void attachAd(final AdUnit cfg) {
        // Removes an ad left from an earlier bind so a recycled row shows only one.
        if (getChildCount() > 0) removeAllViews();
        if (slot == null) return; // No slot to show yet
        // The attached flag lives on the slot, so listener, sizes and unit id are set once per
        // slot even if it is rebound to other containers.
        if (!slot.attached) {
            slot.adView.setAdListener(internalAdListener);
            slot.adView.setAdSizes(cfg.getAdSize());
            slot.adView.setAdUnitId(cfg.getAdUnitId());
            slot.attached = true;
        }
        ViewParent parent = slot.adView.getParent();
        // A view can have only one parent; addView would throw IllegalStateException if the ad
        // view were still in another row.
        if (parent != null) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(slot.adView);
            }
        }
        addView(slot.adView);
    }

    public void loadAdIfNeeded() {

        if (getVisibility() != VISIBLE) return;
        if (slot == null || slot.loaded) return;
        BackgroundRunner.runOnUiThread(this::loadAd);
    }

    public void setAd(final AdSlot slot, final AdUnit config) {

        this.slot = slot;
        applyConfig(config);
    }



    public void setGoogleAdListenerDelegate(com.google.android.gms.ads.AdListener googleAdListenerDelegate) {
        this.googleAdListenerDelegate = googleAdListenerDelegate;
    }


    private com.google.android.gms.ads.AdListener internalAdListener = new com.google.android.gms.ads.AdListener() {
        @Override
        public void onAdFailedToLoad(int i) {
            // Hides the whole row rather than leaving an empty gap.
            setVisibility(GONE);
            if (googleAdListenerDelegate != null)
            {
                googleAdListenerDelegate.onAdFailedToLoad(i);
            }
        }
    };


}
