/*
 * Composables that reserve a sized slot and host a Nimbus ad view inside it through
 * AdAndroidViewContainer. CarouselNimbusMPU chooses by layout variant: MPU_BOTTOM goes to
 * NimbusMpu, and any other variant is reported as a load failure. NimbusBanner and NimbusMpu each
 * get a disposer remembered for the current lifecycle owner. They pass it to a remembered content
 * object that does the loading. On release, each clears the FrameLayout's child views before
 * releasing the disposer. NimbusMpu differs from NimbusBanner in that it composes the container
 * only after its slot has been reported visible.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus

import android.widget.FrameLayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.core.ui.utils.modifiers.withOnVisibility
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.view.layoutVariantModifier
import com.lanvora.headlines.v2.features.lockscreen.view.ads.AdAndroidViewContainer
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuWidth
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent

/**
 *  Shows a Nimbus MPU ad for the MPU bottom layout variant.
 *  Any other layout variant is reported as failed to load.
 */
@Composable
fun CarouselNimbusMPU(
    model: NimbusContentModel,
    onAdContentEvent: (AdContentEvent) -> Unit
) {
    when (model.layoutVariant()) {
        LayoutVariantModel.MPU_BOTTOM -> {
            // The same mpuWidth by mpuHeight modifier is passed for both the outer slot and the
            // inner content, so the ad view and its slot match in size.
            NimbusMpu(
                Modifier.width(mpuWidth).height(mpuHeight),
                Modifier.width(mpuWidth).height(mpuHeight),
                model,
                onAdContentEvent
            )
        }

        else -> {
            // Sent once per model with an unsupported variant, not on each recomposition.
            LaunchedEffect(model) {
                // The event carries the model's content item and the fixed reason "Not Supported".
                onAdContentEvent(
                    AdContentEvent.OnAdFailedToLoad(model.contentItem(), "Not Supported")
                )
            }
        }
    }
}

@Composable
fun NimbusBanner(
    modifierAdSpace: Modifier,
    contentModifier: Modifier,
    model: NimbusContentModel,
    onAdContentEvent: (AdContentEvent) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The disposer is remembered per lifecycle owner, so the release callback below acts on the
    // same instance the loader attached controllers to.
    val disposer = NimbusAdDisposer.createAndRememberInstance(lifecycleOwner)

    Box(
        modifier = modifierAdSpace.layoutVariantModifier(model.layoutVariant(), model.contentItem().adSize)
    ) {
        AdAndroidViewContainer(
            // the tagged modifier is kept and the ad modifier is applied on top
            contentModifier
                .withTag("BannerTestTag")
                .layoutVariantModifier(model.layoutVariant(), model.contentItem().adSize),
            content = remember(model, onAdContentEvent, disposer) {
                // Keyed on model, callback and disposer, so a new loader object is built only when
                // one of them changes. An onAdContentEvent lambda that is recreated on each
                // recomposition would also produce a new loader each time.
                NimbusBannerLoader(model, onAdContentEvent, disposer)
            },
            onRelease = remember(disposer) {
                { frameLayout: FrameLayout ->
                    frameLayout.removeAllViews()
                    // Child views are removed before the disposer is released, so nothing stays
                    // attached to the frame once released.
                    disposer.release()
                }
            }
        )
    }
}

@Composable
fun NimbusMpu(
    modifierAdSpace: Modifier,
    contentModifier: Modifier,
    model: NimbusContentModel,
    onAdContentEvent: (AdContentEvent) -> Unit,
) {
    // Starts false and is only ever set to true here, so once the slot has been seen the container
    // stays composed.
    val isVisible = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val lifecycleOwner = LocalLifecycleOwner.current
    val disposer = NimbusAdDisposer.createAndRememberInstance(lifecycleOwner)

    Box(
        modifier = modifierAdSpace.layoutVariantModifier(model.layoutVariant(), model.contentItem().adSize)
            .withOnVisibility(false, onVisible = remember {
                { isVisible.value = true }
            })
    ) {
        // Until the slot is reported visible, no container exists and the content object is never
        // handed over.
        if (isVisible.value) {
            AdAndroidViewContainer(
                // the tagged modifier is kept and the ad modifier is applied on top
                contentModifier
                    .withTag("MPUTestTag")
                    .layoutVariantModifier(model.layoutVariant(), model.contentItem().adSize),
                content = remember(model, coroutineScope, onAdContentEvent, disposer) {
                    // The composable's coroutine scope is a key too, so the content is rebuilt
                    // when the scope changes.
                    NimbusAdContent(model, onAdContentEvent, coroutineScope, disposer)
                },
                onRelease = remember(disposer) {
                    { frameLayout: FrameLayout ->
                        frameLayout.removeAllViews()
                        disposer.release()
                    }
                }
            )
        }
    }
}
