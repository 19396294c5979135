/*
 * Tracks progress using a coroutine ticker that fires every 20 ms in the caller's scope, a
 * conflated signal channel, and a job launched at construction that runs ProgressTickerCoroutine
 * against this object. setRemaining rescales the inherited elapsed and duration values so that the
 * current progress fraction is kept while the time left matches the value passed in.
 */
package com.torsano.ui.pager.progress.sources;


import kotlin.math.MathKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.TickerChannelsKt;
import kotlinx.coroutines.channels.TickerMode;

public final class ProgressTicker extends ProgressSource {
    public boolean paused;
    public final long tickInterval;
    public final ReceiveChannel tickerChannel;
    public final Channel signalChannel;
    public final Job tickerJob;

    public ProgressTicker(CoroutineScope coroutineScope) {
        this.tickInterval = 20L;
        // The initial delay equals the period, so the first tick comes 20 ms after construction
        // and the next ones follow every 20 ms.
        this.tickerChannel = TickerChannelsKt.ticker(tickInterval, tickInterval, coroutineScope.getCoroutineContext(), TickerMode.FIXED_PERIOD);
        this.signalChannel = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);
        this.tickerJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressTickerCoroutine(this, null));
    }

    public final void setRemaining(long remainingTime) {
        float progress = getProgress();
        // At progress 1 or above, 1 - progress is zero or negative, so total would divide by zero
        // or flip sign; the values stay unchanged instead.
        if (progress >= 1.0f) {
            return;
        }
        // Derive the elapsed and total time from the remaining time and the current progress.
        float remaining = remainingTime;
        // Example: progress 0.25 and remainingTime 300 give total 400, elapsed 100 and duration
        // 400, and 100/400 is still 0.25.
        float total = remaining / (1.0f - progress);
        this.elapsed = MathKt.roundToLong(total - remaining);
        this.duration = MathKt.roundToLong(total);
    }
}
