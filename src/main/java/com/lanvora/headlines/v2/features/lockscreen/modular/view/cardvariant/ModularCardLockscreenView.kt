package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import android.app.Activity
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.pager.PagerState
import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController
import com.lanvora.headlines.v2.core.utils.debounceFlow
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenActions
import com.lanvora.headlines.v2.features.lockscreen.model.models.animation.LockscreenCarouselAnimationConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.DismissPersonalizeTopicsBottomSheet
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.MoveToWebView
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ScrollToNextModule
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenDeeplink
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenNotifications
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenStorytellerScreen
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.view.handleLockscreenSideEffect
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// region CollectLockscreenSideEffectsEffect

private suspend fun collectLockscreenSideEffects(

    viewModel: ModularCardLockscreenViewModel,
    activity: Activity,
    navigation: ModularLockscreenNavigation,
    unlocker: DeviceUnlocker,
    customizationStates: LockscreenCustomizationStates,
    animationConfig: LockscreenCarouselAnimationConfig,
    animationEasing: Easing?,
    scope: CoroutineScope,
    carouselPagerState: PagerState,
    dualScreenPagerState: PagerState?,
    onPersonalizeTopicBottomSheetOpen: () -> Unit,
    onForceDismissPersonalizeTopicBottomSheet: () -> Unit,
    systemBarsController: SystemBarsController,
    onPostUnlock: (DeviceUnlocker.PostUnlockAction) -> Unit
) {
    // Side effects are debounced by 700 ms before handling, with LoadInitialData passed as the
    // extra argument to debounceFlow; a burst of effects within that window reaches this collector
    // only as debounceFlow lets it through.
    viewModel.screenState.sideEffects
        .debounceFlow(700L, CarouselLockScreenActions.LoadInitialData)
        .collect { effect ->
            handleLockscreenSideEffect(
                activity = activity,
                sideEffect = effect,
                navigation = navigation,
                unlocker = unlocker,
                getAction = viewModel::onAction
            ) {
                // Effects that handleLockscreenSideEffect does not consume fall through to this
                // block; anything not listed here ends in the else branch and is ignored.
                when (effect) {

                    LockScreenSideEffects.OpenLockscreenCustomization -> {
                        // Setting this state to true opens the customization screen.
                        customizationStates.customizationOpenState().value = true
                    }

                    LockScreenSideEffects.OpenCustomizeTopics -> {
                        onPersonalizeTopicBottomSheetOpen.invoke()
                    }

                    is LockScreenSideEffects.OpenSettings -> {
                        // Settings open only from inside the unlock callback, so navigation waits
                        // until the device is unlocked.
                        unlocker.unlockDevice(activity) {
                            navigation.openSettings(effect.brightnessLevel, effect.wifiState)
                        }
                    }

                    is ScrollToNextModule -> {
                        // Scrolling proceeds only while currentIndex is at most pageCount - 1, so
                        // with pageCount 5 an index of 5 or more does nothing.
                        if (effect.currentIndex <= effect.pageCount - 1) {
                            // The animated path needs both an animated config and a non-null
                            // easing; if either is missing the pager jumps without animation.
                            if (animationConfig.isAnimated() && animationEasing != null) {
                                // The animation runs in its own coroutine so this collector can
                                // take the next effect while it plays.
                                scope.launch {
                                    animateCarouselToNextModule(
                                        pagerState = carouselPagerState,
                                        scrollEffect = effect,
                                        animationConfig = animationConfig,
                                        animationEasing = animationEasing
                                    )
                                }
                            } else {
                                // The non-animated path passes currentIndex itself to the pager,
                                // not currentIndex + 1.
                                carouselPagerState.P(effect.currentIndex)
                            }
                        }
                    }

                    is OpenDeeplink -> {
                        // Deeplinks also wait for unlock; closeLockscreen from the effect decides
                        // whether the lockscreen closes afterwards.
                        unlocker.unlockDevice(activity) {
                            navigation.openDeeplink(
                                effect.deeplink,
                                effect.closeLockscreen
                            )
                        }
                    }

                    is LockScreenSideEffects.OpenLinkInBrowser -> {
                        unlocker.unlockDevice(activity) {
                            // Browser links reuse the deeplink route and always pass true for
                            // closing the lockscreen.
                            navigation.openDeeplink(effect.url, true)
                        }
                    }

                    LockScreenSideEffects.OnCancelLockScreenCustomization -> {
                        customizationStates.cancelCustomization()
                    }

                    is LockScreenSideEffects.OpenNotificationSettings -> {
                        unlocker.unlockDevice(activity) {
                            navigation.openNotificationSettings()
                        }
                    }

                    is OpenNotifications -> {
                        // Notifications open directly, with no unlock step first.
                        navigation.openNotifications()
                    }

                    is MoveToWebView -> {
                        // The link opens first; the dual screen pager moves only when the effect
                        // asks for the delay.
                        navigation.openLink(effect.url)
                        if (effect.withDelay) {
                            // Switch the dual screen pager to the web view page after a short pause
                            delay(600)
                            // The delay suspends this collector, so effects that follow wait up to
                            // 600 ms; with no dual screen pager the page switch is skipped.
                            dualScreenPagerState?.P(1)
                        }
                    }

                    is LockScreenSideEffects.OpenLinkOnLockScreen -> {
                        // Links shown on the lockscreen open without unlocking.
                        navigation.openLink(effect.url)
                    }

                    is OpenStorytellerScreen -> {
                        navigation.openStoryteller(
                            effect.collectionId,
                            effect.firstVideoId,
                            effect.showBottomNavBar,
                            effect.id,
                            effect.closeOnScreenOff
                        )
                    }

                    is LockScreenSideEffects.FeedbackSurvey -> viewModel.inAppReviewLoveDialogManager.showLoveDialog(
                        activity,
                        { systemBarsController.hideSystemBars() },
                        true
                    )

                    is LockScreenSideEffects.UnlockForPlayStoreReview -> {
                        // The review request is handed to onPostUnlock only after the unlock
                        // completes.
                        unlocker.unlockDevice(activity) { onPostUnlock(DeviceUnlocker.PostUnlockAction.RequestPlayStoreReview) }
                    }

                    is DismissPersonalizeTopicsBottomSheet -> {
                        onForceDismissPersonalizeTopicBottomSheet.invoke()
                    }

                    else -> Unit
                }
            }
        }
}
// endregion
