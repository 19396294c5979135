package com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.NimbusError
import com.adsbynimbus.render.AdController
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent

/** A Nimbus ad slot: its ad item, the layout it sits in and the US privacy string to send. */
class NimbusContentModel(
    private val item: SdkAdContentItemModel,
    private val layoutVariant: LayoutVariantModel,
    private val usPrivacyString: String?,
) {
    fun contentItem() = item

    fun layoutVariant() = layoutVariant

    fun usPrivacyString() = usPrivacyString
}

/** Holds the controllers of the Nimbus ads a screen rendered, destroyed on [release]. */
class NimbusAdDisposer {
    private val controllers = mutableListOf<AdController>()

    fun attach(controller: AdController) {
        controllers += controller
    }

    fun release() {
        controllers.forEach { it.destroy() }
        controllers.clear()
    }

    companion object {
        @Composable
        fun createAndRememberInstance(lifecycleOwner: LifecycleOwner): NimbusAdDisposer {
            val disposer = remember(lifecycleOwner) { NimbusAdDisposer() }
            DisposableEffect(disposer) { onDispose { disposer.release() } }
            return disposer
        }
    }
}

/**
 * Reports a Nimbus request's outcome for [item]: a rendered ad is handed to [onController]; an
 * error turns the slot's background off.
 */
class NimbusListener(
    private val item: SdkAdContentItemModel,
    private val showBackground: MutableState<Boolean>,
    private val onAdContentEvent: (AdContentEvent) -> Unit,
    private val onController: (AdController) -> Unit,
) : NimbusAdManager.Listener {
    override fun onAdRendered(controller: AdController) {
        onController(controller)
        onAdContentEvent(AdContentEvent.OnAdLoaded(item))
    }

    override fun onError(error: NimbusError) {
        showBackground.value = false
        onAdContentEvent(AdContentEvent.OnAdFailedToLoad(item, error.message))
    }
}
