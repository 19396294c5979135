/*
 * Keeps interstitial ads in a concurrent map keyed by string, and offers a helper that builds an
 * Android Handler for the current thread's looper.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.publisher.InterstitialAd;

import io.ktor.util.collections.ConcurrentMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 8)
public final class InterstitialAdCache {
    public static final int $stable = 8;
    @NotNull
    public final ConcurrentMap<String, InterstitialAd> interstitialAds = new ConcurrentMap<>();

    // Handler bound to the calling thread's looper.
    public static Handler createHandler() {
        Looper looper = Looper.myLooper();
        // Looper.myLooper returns null on a thread that never called Looper.prepare, so this
        // throws IllegalStateException instead of passing null to the Handler constructor.
        if (looper == null) {
            throw new IllegalStateException("Can't create handler inside thread " + Thread.currentThread()
                    + " that has not called Looper.prepare()");
        }
        return new Handler(looper);
    }
}
