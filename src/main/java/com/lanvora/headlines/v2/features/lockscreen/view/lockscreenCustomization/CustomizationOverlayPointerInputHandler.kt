/*
 * Provides one pointer-input handler for the customization overlay. It holds no state and passes
 * four callback objects, each built with an integer argument, to j.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.foundation.gestures.j
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ComposableLambdaDispatcher
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockStateReducers
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CarouselPageCountProvider

class CustomizationOverlayPointerInputHandler : PointerInputEventHandler {
    /**
     * j is called inside PointerInputScope, once each time this suspend handler is invoked.
     */
    override suspend fun PointerInputScope.invoke() {
        // Drag gesture detection with the four drag callbacks
        j(
            ModularBlockStateReducers(20),
            CarouselPageCountProvider(9),
            CarouselPageCountProvider(10),
            ComposableLambdaDispatcher(16)
        )
    }

    companion object {
        @JvmField
        val INSTANCE = CustomizationOverlayPointerInputHandler()
    }
}
