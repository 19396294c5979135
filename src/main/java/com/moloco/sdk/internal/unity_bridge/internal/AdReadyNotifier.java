/*
 * Wraps a load-success report for one ad unit in a Runnable, so it fires whenever the Runnable is
 * executed.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;

public final class AdReadyNotifier implements Runnable {
    /**
     * Selects the branch in run; case 0 and every other value both call onAdLoadSuccess with
     * adUnitId.
     */
    public final int kind;
    public final MolocoUnityLoadCallback callback;
    public final String adUnitId;

    public AdReadyNotifier(MolocoUnityLoadCallback molocoUnityLoadCallback, String str, int i) {
        this.kind = i;
        this.callback = molocoUnityLoadCallback;
        this.adUnitId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.onAdLoadSuccess(this.adUnitId);
                break;
            default:
                this.callback.onAdLoadSuccess(this.adUnitId);
                break;
        }
    }
}
