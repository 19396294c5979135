/*
 * Renders an adaptive banner only when its ad is markup, handing the markup, the model, the event
 * callback and an OMID session helper to a NimbusAdContent inside a clipped
 * AdAndroidViewContainer. The helper is created here and released when the effect keyed on the
 * lifecycle owner is disposed.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.valuationEngine.adaptiveBanner

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.MarkupAdModel
import com.lanvora.headlines.v2.features.lockscreen.view.ads.AdAndroidViewContainer
import com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus.NimbusAdContent
import com.lanvora.headlines.v2.features.lockscreen.view.resources.adCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdaptiveBannerEvent
import com.lanvora.sharedlibs.omsdk.utils.OmidSessionUtil

@Composable
fun ValuationEngineAdaptiveBanner(
    modifier: Modifier,
    model: AdaptiveBannerModel,
    onAdaptiveBannerEvent: (AdaptiveBannerEvent) -> Unit,
) {
    // Any other ad type returns before the effect is registered, so nothing is drawn and no helper
    // is destroyed.
    val markupAdModel = model.ad as? MarkupAdModel ?: return
    val omidSessionUtil = OmidSessionUtil()

    // Keyed on the current lifecycle owner, so onDispose runs when the banner leaves composition
    // or that owner changes.
    DisposableEffect(LocalLifecycleOwner.current) {
        onDispose {
            omidSessionUtil.destroy()
        }
    }

    // The test tag is added before the clip, so tests find the same node that is clipped to
    // rounded corners.
    modifier.withTag(tag = "AdaptiveBannerTestTag").let { modifier ->
        val finalModifier = modifier.clip(shape = RoundedCornerShape(adCornerRadius))
        AdAndroidViewContainer(
            modifier = finalModifier,
            content = NimbusAdContent(
                markupAdModel,
                model,
                onAdaptiveBannerEvent,
                omidSessionUtil,
            ),
        )
    }
}
