/*
 * Collects the carousel view model's side-effect flow and passes each effect to the shared
 * lock-screen handler, together with the navigation, the unlocker and the view model's onAction.
 * That handler also gets a sideEffectHandler lambda, which calls the carousel handler with the
 * same effect plus the dialog flags, web-view state, pager, scope and controllers held here. run
 * suspends while it collects, until the flow ends or its coroutine is cancelled.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.app.Activity

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.ScrollToCarouselItem
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.navigation.LockScreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.view.handleLockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

/**
 * Holds only what the two handlers are given. This class itself reads and writes none of these
 * fields.
 */
class LockScreenSideEffectsCollector(
    private val viewModel: CarouselLockScreenViewModel,
    private val activity: Activity,
    private val lockScreenNavigation: LockScreenNavigation,
    private val deviceUnlocker: DeviceUnlocker,
    private val showInstructionDialog: MutableState<Boolean>,
    private val showWebViewOnLockscreen: MutableState<Boolean>,
    private val webViewData: MutableState<WebViewData?>,
    private val scope: CoroutineScope,
    private val showKebabMenu: MutableState<Boolean>,
    private val showInAppUpdateDialog: MutableState<Boolean>,
    private val showFeedbackDialog: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val onPostUnlock: (DeviceUnlocker.PostUnlockAction) -> Unit,
    private val systemBarsController: SystemBarsController,
) {
    /**
     * debounce drops any value that is followed by another within that value's own timeout,
     * whatever type the newer value is. For example, OpenNotifications at 0 ms and again at 300 ms
     * gives one handler call at 1000 ms. An unrelated effect arriving at 200 ms, with its 0 ms
     * timeout, would instead replace the pending OpenNotifications and be handled at once.
     */
    @OptIn(FlowPreview::class)
    suspend fun run() {
        // Opening the notifications and scrolling the carousel are debounced by 700 ms, so a burst
        // of them yields one handler call; other effects are handled at once.
        viewModel.state.sideEffects
            .debounce { if (it is LockScreenSideEffects.OpenNotifications || it is ScrollToCarouselItem) 700L else 0L }
            .collect { effect ->
                handleLockScreenSideEffects(
                    activity = activity,
                    currentSideEffect = effect,
                    navigation = lockScreenNavigation,
                    deviceUnlocker = deviceUnlocker,
                    onAction = viewModel::onAction,
                    sideEffectHandler = { handleLockScreenSideEffect(
                        action = effect,
                        lockScreenNavigation = lockScreenNavigation,
                        showInstructionDialog = showInstructionDialog,
                        deviceUnlocker = deviceUnlocker,
                        activity = activity,
                        showWebViewOnLockscreen = showWebViewOnLockscreen,
                        webViewData = webViewData,
                        viewModel = viewModel,
                        scope = scope,
                        showKebabMenu = showKebabMenu,
                        showInAppUpdateDialog = showInAppUpdateDialog,
                        showFeedbackDialog = showFeedbackDialog,
                        pagerState = pagerState,
                        onPostUnlock = onPostUnlock,
                        systemBarsController = systemBarsController,
                    ) },
                )
            }
    }
}
