/*
 * Turns each lockscreen side effect from the block-variant view model into UI work, acting as the
 * flow collector that receives those effects. The constructor only captures the activity,
 * navigation, unlocker, customization states, animation settings, pager states, carousel offset
 * and scopes. emit hands each effect to the shared lockscreen handler and supplies a
 * block-specific fallback built from those captured values.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import android.app.Activity
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import com.lanvora.headlines.v2.features.lockscreen.model.models.animation.LockscreenCarouselAnimationConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.view.handleLockscreenSideEffect
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no mutable state of its own; the pager states, offset state and scopes are the caller's
 * objects, so changes the handlers make to them show on the screen that created this collector.
 */
class ModularBlockLockscreenCollector(
    private val viewModel: ModularBlockLockscreenViewModel,
    private val activity: Activity,
    private val navigation: ModularLockscreenNavigation,
    private val unlocker: DeviceUnlocker,
    private val states: LockscreenCustomizationStates,
    private val onPersonalizeTopicBottomSheetOpen: () -> Unit,
    private val animationConfig: LockscreenCarouselAnimationConfig,
    private val animationEasing: Easing,
    private val scope: CoroutineScope,
    private val carouselPagerState: PagerState,
    private val isPlusOneEnabled: Boolean,
    private val dualScreenPagerState: PagerState?,
    private val carouselOffsetX: MutableFloatState,
    private val density: Density,
    private val coroutineScope: CoroutineScope,
) : FlowCollector<LockScreenSideEffects> {

    /**
     * Called once per collected effect, and collection waits for it to return, so the next effect
     * is not handled until this one's handler finishes or suspends its way through.
     */
    override suspend fun emit(value: LockScreenSideEffects) {
        // The fallback actions object is built on every call before the shared handler runs,
        // because Kotlin evaluates arguments first, so it exists whether or not the handler ends
        // up using it; onAction is passed as a bound reference so handlers can send actions back
        // to this view model.
        handleLockscreenSideEffect(
            activity = activity, sideEffect = value, navigation = navigation,
            unlocker = unlocker, getAction = viewModel::onAction,
            otherwise = ModularBlockSideEffectActions(
                effect = value, states = states,
                onPersonalizeTopicBottomSheetOpen = onPersonalizeTopicBottomSheetOpen,
                unlocker = unlocker, activity = activity,
                animationConfig = animationConfig, animationEasing = animationEasing,
                scope = scope, carouselPagerState = carouselPagerState,
                navigation = navigation, isPlusOneEnabled = isPlusOneEnabled,
                dualScreenPagerState = dualScreenPagerState,
                carouselOffsetX = carouselOffsetX, density = density,
                coroutineScope = coroutineScope,
            ),
        )
    }
}
