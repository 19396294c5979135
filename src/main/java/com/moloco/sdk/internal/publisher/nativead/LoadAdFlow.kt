/*
 * Runs one native ad load as a suspend block that returns a Result. Fetch, build and bind each end
 * the flow early with their own failure. Only when all three succeed does it return a LoadResult
 * holding the bid response, the ad model and the bound ad.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.acm.CountEvent
import com.moloco.sdk.acm.TimerEvent
import com.moloco.sdk.internal.client_metrics_data.CountEventName.LoadAdAttempt
import com.moloco.sdk.internal.client_metrics_data.MetricTag
import com.moloco.sdk.internal.publisher.AdLoadCallback
import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Records the load attempt, fetches the bid, reports it on the main dispatcher, then builds and binds the ad.
private class LoadAdFlow(
    private val outer: NativeAdLoader,
    private val timer: TimerEvent,
    private val adUnitId: String,
    private val callback: AdLoadCallback
) : suspend CoroutineScope.() -> Result<NativeAdLoader.LoadResult> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<NativeAdLoader.LoadResult> {
        // t0 is read before the timer starts and is passed to both onBidLoaded and bindAd, so both
        // measure from the same load start.
        val t0 = outer.clock.now()
        timer.start()
        outer.metricsRecorder.configure(outer.metricsConfig)
        outer.metricsRecorder.record(CountEvent(LoadAdAttempt.value()).apply { withTag(MetricTag.AdType.value(), outer.adType.name.lowercase()) })
        // A failed fetch returns here, before onBidLoaded is called.
        val bidResponse = outer.fetchBid(adUnitId, timer, callback).getOrElse { return Result.failure(it) }
        // The bid-loaded callback runs on the main dispatcher, and the flow waits for it before
        // building the ad.
        withContext(outer.dispatchers.main()) {
            callback.onBidLoaded(createAdInfo(outer.adUnitId, bidResponse.price, bidResponse.extra), t0, bidResponse.content.bid)
        }
        val nativeAdModel = outer.buildAd(bidResponse.id, bidResponse.content.bid, callback).getOrElse { return Result.failure(it) }
        val boundAd = outer.bindAd(bidResponse.content.bid, nativeAdModel, callback, t0).getOrElse { return Result.failure(it) }
        return Result.success(
            NativeAdLoader.LoadResult(
                bidResponse = bidResponse,
                nativeAdModel = nativeAdModel,
                boundAdResult = boundAd
            )
        )
    }
}
