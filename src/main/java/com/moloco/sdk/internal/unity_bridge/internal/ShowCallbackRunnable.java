/*
 * Wraps one show-lifecycle event for an ad in a Runnable that forwards it to a Unity show callback
 * when executed.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

public final class ShowCallbackRunnable implements Runnable {
    /**
     * Event selector: 0 reports hidden, 1 reports clicked, and any other value reports show
     * success.
     */
    public final int kind;
    public final MolocoAd ad;
    public final MolocoUnityShowCallback callback;

    public ShowCallbackRunnable(MolocoUnityShowCallback molocoUnityShowCallback, MolocoAd molocoAd, int i) {
        this.kind = i;
        this.callback = molocoUnityShowCallback;
        this.ad = molocoAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The ad unit id is read from the ad when run executes, not when the Runnable is
                // built.
                String adUnitId = this.ad.getAdUnitId();
                this.callback.onAdHidden(adUnitId);
                break;
            case 1:
                String adUnitId2 = this.ad.getAdUnitId();
                this.callback.onAdClicked(adUnitId2);
                break;
            default:
                String adUnitId3 = this.ad.getAdUnitId();
                this.callback.onAdShowSuccess(adUnitId3);
                break;
        }
    }
}
