package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.util.NetworkTypeObserver;

/**
 * Listener that passes each network type change on to the bandwidth meter it holds.
 */
public final class b implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter a;

    public b(DefaultBandwidthMeter bandwidthMeter) {
        this.a = bandwidthMeter;
    }

    // Forwards the new network type to the bandwidth meter.
    @Override
    public final void a(int networkType) {
        DefaultBandwidthMeter.g(this.a, networkType);
    }
}
