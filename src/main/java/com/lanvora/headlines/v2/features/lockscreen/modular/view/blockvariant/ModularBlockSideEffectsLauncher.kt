/*
 * Starts collecting the block-variant view model's side-effect stream and feeds it to a collector
 * that carries the screen's dependencies. The launcher holds the same constructor values as
 * ModularBlockLockscreenCollector and forwards each one unchanged. A new dependency therefore has
 * to be added to both classes and where they are constructed. collectSideEffects suspends until
 * the stream completes or the calling coroutine is cancelled, so it belongs in a coroutine that
 * lives as long as the screen, and cancelling that coroutine stops effect handling.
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
import kotlinx.coroutines.CoroutineScope

/**
 * scope and coroutineScope are both CoroutineScope values kept apart on purpose: the collector
 * passes each to its own parameter of the fallback actions, so swapping them changes which scope
 * each kind of work runs in.
 */
class ModularBlockSideEffectsLauncher(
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
) {
    // Side effects are handled as they are emitted.
    suspend fun CoroutineScope.collectSideEffects() {
        // Every effect reaches the collector in the order it was emitted; effects in a burst
        // are each handled, none are dropped.
        viewModel.store.sideEffects.collect(
            ModularBlockLockscreenCollector(
                viewModel = viewModel, activity = activity, navigation = navigation,
                unlocker = unlocker, states = states,
                onPersonalizeTopicBottomSheetOpen = onPersonalizeTopicBottomSheetOpen,
                animationConfig = animationConfig, animationEasing = animationEasing,
                scope = scope, carouselPagerState = carouselPagerState,
                isPlusOneEnabled = isPlusOneEnabled,
                dualScreenPagerState = dualScreenPagerState,
                carouselOffsetX = carouselOffsetX, density = density,
                coroutineScope = coroutineScope,
            ),
        )
    }
}
