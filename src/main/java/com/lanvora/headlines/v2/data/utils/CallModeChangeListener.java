/*
 * Turns audio mode changes into a coroutine channel stream. On each change it logs the new mode
 * and whether the detector's audio manager reports the system busy, then offers that busy flag to
 * the producer scope.
 */
package com.lanvora.headlines.v2.data.utils;

import android.media.AudioManager;

import kotlinx.coroutines.channels.ProducerScope;

import timber.log.Timber;

public final class CallModeChangeListener implements AudioManager.OnModeChangedListener {
    public final IncomingCallDetector detector;
    public final ProducerScope producerScope;

    public CallModeChangeListener(IncomingCallDetector incomingCallDetector, ProducerScope channelScope) {
        this.detector = incomingCallDetector;
        this.producerScope = channelScope;
    }

    @Override
    public final void onModeChanged(int mode) {
        Timber.tag("IncomingCallDetector");
        Timber.d("Audio Mode changed to " + mode + ". System busy: " + IncomingCallDetector.isSystemBusy(this.detector.getAudioManager()));
        // The busy check runs again here instead of reusing the logged value, so the log and the
        // emitted flag come from two separate reads.
        this.producerScope.offer(IncomingCallDetector.isSystemBusy(this.detector.getAudioManager()));
    }
}
