/*
 * Packages one lock-screen side effect, together with everything needed to handle it, as a suspend
 * function with no arguments. A caller can build it where those values are at hand and run it
 * later. Calling it does nothing of its own: it forwards every constructor value to
 * handleLockScreenEffect. The pager states and carouselOffsetX are passed on as the same objects
 * the caller gave, so handling acts on live UI state rather than copies.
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
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import kotlinx.coroutines.CoroutineScope

/** The block variant's own handling of [effect], for the effects the shared modular handler leaves to it. */
class ModularBlockSideEffectActions(
    private val effect: LockScreenSideEffects,
    private val states: LockscreenCustomizationStates,
    private val onPersonalizeTopicBottomSheetOpen: () -> Unit,
    private val unlocker: DeviceUnlocker,
    private val activity: Activity,
    private val animationConfig: LockscreenCarouselAnimationConfig,
    private val animationEasing: Easing,
    private val scope: CoroutineScope,
    private val carouselPagerState: PagerState,
    private val navigation: ModularLockscreenNavigation,
    private val isPlusOneEnabled: Boolean,
    private val dualScreenPagerState: PagerState?,
    private val carouselOffsetX: MutableFloatState,
    private val density: Density,
    private val coroutineScope: CoroutineScope,
) : suspend () -> Unit {
    /**
     * The arguments are positional and follow the constructor's order. scope and coroutineScope
     * share a type, so swapping them would still compile, and so would passing carouselPagerState
     * where the nullable PagerState goes.
     */
    override suspend fun invoke() = handleLockScreenEffect(
        effect, states, onPersonalizeTopicBottomSheetOpen, unlocker, activity, animationConfig, animationEasing,
        scope, carouselPagerState, navigation, isPlusOneEnabled, dualScreenPagerState, carouselOffsetX, density,
        coroutineScope,
    )
}
