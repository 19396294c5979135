/*
 * Hosts the ad view of a FacebookAdSlot in a recycler row. setAd stores the slot and, if the
 * container is visible, attaches it through ThreadUtils.runOnUiThread by re-parenting the ad view
 * and installing a listener. loadAdIfNeeded calls the slot ad's a() once per slot, tracked by
 * slot.loaded. destroy passes on to the slot.
 */
package com.torreren.minus1.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.d_2;
import com.torreren.minus1.utility.ThreadUtils;

public class MinusOneRecyclerFacebookAdView extends RelativeLayout {
    private FacebookAdSlot slot;

    public MinusOneRecyclerFacebookAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void loadAd() {
        // Flag set before the call so a repeated loadAdIfNeeded never calls it twice, even if the
        // call throws.
        slot.loaded = true;
        slot.ad.a();
    }

    private d_2 adListener = new d_2() {
        @Override
        public void a(com.facebook.ads.a_2 ad) {

        }

        @Override
        public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c_2 error) {
            // Only this two-argument callback acts; the others are empty.
            setVisibility(GONE);
        }

        @Override
        public void b(com.facebook.ads.a_2 ad) {

        }

        @Override
        public void c(com.facebook.ads.a_2 ad) {

        }
    };

    private void attachAd() {
        if (getChildCount() > 0) removeAllViews();
        if (slot == null) return; // No slot to show yet
        // Detaches the ad view from a previous row first, since a view may have only one parent.
        if (slot.ad.getParent() instanceof ViewGroup)
            ((ViewGroup) slot.ad.getParent()).removeView(slot.ad);
        addView(slot.ad);

        // Hide this view when the ad fails to load
        slot.ad.setAdListener(adListener);

        slot.attached = true;
    }

    public void loadAdIfNeeded() {
        if (getVisibility() != VISIBLE) return;
        if (slot == null || slot.loaded) return;
        ThreadUtils.runOnUiThread(this::loadAd);
    }

    public void setAd(final FacebookAdSlot slot) {
        this.slot = slot;
        // A hidden container keeps the slot but skips attaching.
        if (getVisibility() != VISIBLE) return;
        ThreadUtils.runOnUiThread(MinusOneRecyclerFacebookAdView.this::attachAd);
    }


    public void destroy() {
        // Does nothing before setAd.
        if (slot != null)
            slot.destroy();
    }
}
