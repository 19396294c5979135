/*
 * Wraps a renderAd call on the loader as a suspend block, so the native ad model and timeout
 * chosen at construction are rendered whenever a coroutine scope invokes it.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.publisher.nativead.model.BoundAd
import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel
import com.moloco.sdk.internal.Outcome
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RendererError
import kotlinx.coroutines.CoroutineScope

private class RenderAdLambda(private val loader: NativeAdLoader, private val request: NativeAdModel, private val timeout: Long) :
    suspend CoroutineScope.() -> Outcome<BoundAd, RendererError> {
    override suspend operator fun invoke(scope: CoroutineScope): Outcome<BoundAd, RendererError> {
        return loader.renderAd(request, timeout)
    }
}
