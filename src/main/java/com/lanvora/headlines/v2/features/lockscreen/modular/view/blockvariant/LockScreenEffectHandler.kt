/*
 * Turns one lock screen side effect into the UI work it calls for. That work is opening
 * customization or topic sheets, navigating past the keyguard, scrolling the carousel or dual
 * screen pagers, or running the carousel's intro slide. Each call matches a single when branch and
 * returns. Animated branches launch coroutines, while scrollToPage and the 600 ms delays suspend
 * the caller. Navigation that leaves the lock screen goes through dismissKeyguard with the
 * activity. Shared Compose state, meaning the customization flag, both pager states and
 * carouselOffsetX, is written directly here.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import android.app.Activity
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import com.lanvora.headlines.v2.core.ui.common.launchScrollToPage
import com.lanvora.headlines.v2.features.lockscreen.model.models.animation.LockscreenCarouselAnimationConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.InitialAnimationScroll
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.MoveToPlusOneScreen
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.MoveToWebView
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ScrollToNextModule
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.MoveToCategoryPage
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenDeeplink
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenNotifications
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.view.dismissLockscreen
import com.lanvora.headlines.v2.features.lockscreen.view.resources.blockItemWidth
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds no state of its own; every state, scope and callback a branch needs comes in as a
 * parameter. Because some branches suspend, it must be called from a coroutine.
 */
internal suspend fun handleLockScreenEffect(
    effect: LockScreenSideEffects,
    lockscreenCustomizationStates: LockscreenCustomizationStates,
    onPersonalizeTopicBottomSheetOpen: () -> Unit,
    deviceUnlocker: DeviceUnlocker,
    activity: Activity,
    animationConfig: LockscreenCarouselAnimationConfig,
    animationEasing: Easing?,
    scope: CoroutineScope,
    carouselPagerState: PagerState,
    lockScreenNavigation: ModularLockscreenNavigation,
    isPlusOneEnabled: Boolean,
    dualScreenPagerState: PagerState?,
    carouselOffsetX: MutableFloatState,
    density: Density,
    coroutineScope: CoroutineScope
) {
    // Object effects are matched by equality and data-carrying ones with is, which smart-casts
    // effect so its fields can be read. Any effect not listed falls to else and is ignored.
    when {
        effect == LockScreenSideEffects.OpenLockscreenCustomization -> {
            lockscreenCustomizationStates.customizationState.value = true
        }

        effect == LockScreenSideEffects.OpenCustomizeTopics -> {
            onPersonalizeTopicBottomSheetOpen()
        }

        effect is LockScreenSideEffects.OpenSettings -> {
            // The settings navigation is passed as the dismissKeyguard callback rather than called
            // directly.
            deviceUnlocker.dismissKeyguard(activity) {
                lockScreenNavigation.openSettings(effect.brightnessLevel, effect.wifiState)
            }
        }

        effect is ScrollToNextModule -> {
            // Only the upper bound is checked. For example, with pageCount 5, indices 0 to 4
            // scroll and 5 is dropped.
            if (effect.pageIndex <= effect.pageCount - 1) {
                // The animated path launches in scope and returns at once. The fallback jump
                // suspends this handler until the pager has moved.
                if (animationConfig.isEnabled && animationEasing != null) {
                    scope.launch {
                        val animationSpec = tween<Float>(
                            animationConfig.durationMillis,
                            easing = animationEasing
                        )

                        carouselPagerState.animateScrollToPage(
                            effect.pageIndex,
                            animationSpec = animationSpec
                        )
                    }
                } else {
                    carouselPagerState.scrollToPage(effect.pageIndex)
                }
            }
        }

        effect == LockScreenSideEffects.OnCancelLockScreenCustomization -> {
            lockscreenCustomizationStates.cancelCustomization()
        }

        effect is LockScreenSideEffects.OpenNotificationSettings -> {
            deviceUnlocker.dismissKeyguard(activity) {
                lockScreenNavigation.openNotificationSettings()
            }
        }

        effect is LockScreenSideEffects.LaunchLockscreenShortcut -> {
            deviceUnlocker.dismissKeyguard(activity) {
                lockScreenNavigation.launchShortcut(effect.shortcut)
                // After the shortcut launches, the lock screen itself is dismissed inside the same
                // callback.
                dismissLockscreen(activity, true, true)
            }
        }

        effect is OpenDeeplink -> deviceUnlocker.dismissKeyguard(activity) {
            lockScreenNavigation.openDeeplink(effect.deeplink, effect.closeLockscreen)
        }

        effect is OpenNotifications -> {
            lockScreenNavigation.openNotifications()
        }

        effect is MoveToPlusOneScreen -> {
            if (isPlusOneEnabled) {
                // Page 1 is the second page of the dual screen pager. If that pager state is null,
                // nothing happens.
                dualScreenPagerState?.let { launchScrollToPage(1, it, scope) }
            } else {
                // Only logs; no navigation or scroll takes place.
                Timber.e("Attempting to navigate to PlusOne when disabled. Verify BE configuration for errors")
            }
        }

        effect is MoveToCategoryPage -> {
            lockScreenNavigation.navigateToCategoryPage(effect.category.name, effect.category.id)
            if (isPlusOneEnabled) {
                // Navigates first, then waits 600 ms before jumping to page 1 without animation.
                // The wait suspends the caller for that time.
                delay(600)
                dualScreenPagerState?.scrollToPage(1)
            }
        }

        effect is MoveToWebView -> {
            lockScreenNavigation.openLink(effect.url)
            // Without withDelay, only the link opens and the pager stays where it is.
            if (isPlusOneEnabled && effect.withDelay) {
                delay(600)
                dualScreenPagerState?.scrollToPage(1)
            }
        }

        effect is InitialAnimationScroll -> {
            // Scroll animation effect
            if (animationConfig.isEnabled && animationEasing != null) {
                // A value of -1f marks the offset as not yet set. It is replaced with the card
                // width before the coroutine starts, so a repeated effect cannot start a second
                // slide.
                if (carouselOffsetX.floatValue == -1f) {
                    // For example, 100.dp at density 2.75 gives 275 px, and the carousel then
                    // animates from 275 to 0.
                    val cardItemWidth = with(density) { blockItemWidth.toPx() }
                    carouselOffsetX.floatValue = cardItemWidth
                    // Runs in coroutineScope, so the handler returns without waiting for the slide
                    // to finish.
                    coroutineScope.launch {
                        // Slide the carousel in by one card width when its offset has not been set yet
                        val customTweenSpec = tween<Float>(
                            animationConfig.durationMillis,
                            easing = animationEasing
                        )

                        // Each frame writes the current value into carouselOffsetX, easing it from
                        // one card width to 0 over durationMillis.
                        animate(
                            initialValue = cardItemWidth,
                            targetValue = 0f,
                            animationSpec = customTweenSpec,
                            block = { value, _ ->
                                carouselOffsetX.floatValue = value
                            }
                        )
                    }
                }
            } else {
                // With animation off or no easing, the offset snaps to 0, which also clears the
                // -1f marker.
                carouselOffsetX.floatValue = 0f
            }
        }

        else -> Unit
    }
}
