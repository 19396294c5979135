/*
 * Turns lifecycle and WebView-tracking callbacks from the carousel lock screen into view-model
 * calls, with kind choosing the role. Kind 0 acts as a lifecycle observer that reports resume,
 * pause and stop and clears a shared flag on pause. Any other kind forwards WebView action types,
 * together with the WebView held in dataState, to the tracking methods. dataState is typed Any, so
 * it must hold a flag for kind 0 and WebViewData for the rest.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

import com.lanvora.headlines.v2.core.analytics.WebViewActionType
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

// Lifecycle and WebView action listeners
    class CarouselLifecycleHandler(
        private val viewModel: CarouselLockScreenViewModel,
        private val dataState: MutableState<Any>,
        private val kind: Int,
    ) : (Any?, Any?) -> Unit {
        override fun invoke(
            p1: Any?,
            p2: Any?,
        ) {
            when (kind) {
                0 -> {
                    // p1 is ignored; only the event in p2 matters.
                    val event = p2 as Lifecycle.Event
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            // Resume is always reported as not coming from a notification.
                            viewModel.handleAction(
                                action =
                                    LockScreenAction.OnLockScreenActivityResume(
                                        isFromNotification = false,
                                    ),
                            )
                        }

                        Lifecycle.Event.ON_PAUSE -> {
                            viewModel.handleAction(action = LockScreenAction.OnLockScreenActivityPause)
                            // Set to false only after the view model has been told about the
                            // pause.
                            dataState.value = false
                        }

                        Lifecycle.Event.ON_STOP -> {
                            viewModel.handleAction(action = LockScreenAction.OnLockScreenActivityStop)
                        }

                        else -> {}
                    }
                }

                else -> {
                    val actionType = p1 as WebViewActionType
                    val isInitialLoad = p2 as Boolean
                    // Initial loads need dataState to hold WebViewData, so a null value fails the
                    // cast; later actions accept null.
                    if (isInitialLoad) {
                        viewModel.trackInitialWebViewAction(dataState.value as WebViewData, actionType)
                    } else {
                        viewModel.trackWebViewAction(dataState.value as WebViewData?, actionType)
                    }
                }
            }
        }
    }
