// Stand-in (stories SDK, not served): a timed item's progress (a story page, a non-skippable ad):
// the time played and the item's length, whether it is running, and who is told of each tick.
package com.torsano.ui.pager.progress.sources

import com.torsano.ui.pager.ProgressState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ProgressSource {
    @JvmField
    var elapsed: Long = 0L

    @JvmField
    var duration: Long = 0L

    var isRunning: Boolean = true
    val isActive = MutableStateFlow(true)

    /** The item's length. */
    var intervalMillis: Long
        get() = duration
        set(value) {
            duration = value
        }

    var listener: ((ProgressState) -> Unit)? = null

    /** Completes when the item has played to its end. */
    val completionJob: CompletableJob = Job()

    /** From 0 to 1; 0 while the length is unknown. */
    val progress: Float
        get() = if (duration <= 0L) 0f else (elapsed.toFloat() / duration).coerceIn(0f, 1f)

    internal fun advance(interval: Long) {
        if (!isRunning || completionJob.isCompleted) return
        elapsed += interval
        val done = duration in 1..elapsed
        listener?.invoke(ProgressState(true, progress, ceil((duration - elapsed).coerceAtLeast(0L) / 1000.0).toInt(), done))
        if (done) completionJob.complete()
    }
}

/** The ticker's loop: each tick adds one interval to the time played unless paused. */
class ProgressTickerCoroutine(private val ticker: ProgressTicker, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend () -> Unit = {
        for (tick in ticker.tickerChannel) {
            if (!ticker.paused) ticker.advance(ticker.tickInterval)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(completion)
}
