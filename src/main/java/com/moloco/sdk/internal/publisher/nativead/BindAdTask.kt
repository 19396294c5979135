/*
 * Defers a bindBid call on the callback, with the ad unit info and bid fixed at construction, to
 * whatever coroutine scope later runs this block.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.AdLoadCallback
import com.moloco.sdk.internal.AdUnitInfo
import kotlinx.coroutines.CoroutineScope

private class BindAdTask(
    private val callback: AdLoadCallback,
    private val adUnitInfo: AdUnitInfo,
    private val bid: Bid
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        callback.bindBid(adUnitInfo, bid)
    }
}
