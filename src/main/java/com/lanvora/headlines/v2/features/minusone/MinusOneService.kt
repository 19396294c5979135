/*
 * Supplies a list of cards to a PartnerTab host. On binding, the intent is handed to a PartnerTab
 * that was built with this service as its callback, and the host then calls back through the
 * one-letter overrides. The full-list and single-index requests each reload cards from
 * MinusOneViewModel on the default scope and pass the built content to the API object they were
 * given. Because the list is fetched again for every request, a single-index request may see
 * different cards than an earlier full-list one.
 */
package com.lanvora.headlines.v2.features.minusone

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.libraries.gsa.launcherclient.partnertab.PartnerTab
import com.lanvora.headlines.v2.di.modules.CoroutineScopeDefault
import com.lanvora.headlines.v2.features.minusone.viewmodel.MinusOneViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
@AndroidEntryPoint(Service::class)
internal class MinusOneService @Inject constructor() : Hilt_MinusOneService(),
    PartnerTab.Callback {

    @Inject
    lateinit var viewModel: MinusOneViewModel

    @Inject
    @CoroutineScopeDefault
    lateinit var coroutineScopeDefault: CoroutineScope

    private val partnerTab = PartnerTab(this)

    override fun onBind(intent: Intent): IBinder? {
        Timber.d("$TAG: $this PartnerTabService.onBind() called")
        return partnerTab.f(intent)
    }

    override fun onRebind(intent: Intent?) {
        Timber.d("$TAG: $this PartnerTabService.onRebind")
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Timber.d("$TAG: $this PartnerTabService.onUnbind")
        return super.onUnbind(intent)
    }

    /**
     * Methods Required for PartnerTab callback
     */
    override fun d(fullContentsAPI: PartnerTab.FullContentsAPI) {
        Timber.d("$TAG: $this PartnerTab requested Full screen contents")
        // The method returns immediately and the result is delivered later from the coroutine.
        // Each card is built with the service as its context, keeping list order.
        coroutineScopeDefault.launch {
            val cards = viewModel.getCardList()
            val fullScreenCards = cards.map { it.buildContent(this@MinusOneService) }.toTypedArray()
            fullContentsAPI.b(fullScreenCards)
        }
    }

    override fun c(
        i: Int,
        requestBundle: Bundle,
        stateBundle: Bundle,
        singleContentAPI: PartnerTab.SingleContentAPI,
    ) {
        coroutineScopeDefault.launch {
            val cards = viewModel.getCardList()

            Timber.d("$TAG: PartnerTab requested content piece for index $i")

            // getOrNull turns a negative or out-of-range index into null instead of throwing; with
            // 3 cards, i = 5 sends null.
            val content = cards.getOrNull(i)?.buildContent(this@MinusOneService)
            singleContentAPI.b(content)
        }
    }

    /**
     * Only the visibility flag reaches the view model; timeAt is used just for logging.
     */
    override fun a(timeAt: Long, isVisible: Boolean) {
        viewModel.trackIfEnabled(isVisible)
        Timber.tag(TAG).d("onPartnerContentsVisibilityChanged isVisible: $isVisible and  timeAt: $timeAt")
    }

    /**
     * Per-card visibility changes are logged and not tracked.
     */
    override fun b(timeMillis: Long, index: Int, isVisible: Boolean) {
        Timber.tag(TAG).d("onSingleContentVisibilityChanged index: $index and  isVisible: $isVisible and timeMillis: $timeMillis")
    }

    companion object {
        const val TAG = "PartnerTabService"
    }
}
