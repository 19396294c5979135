/*
 * Packs many small lambda bodies into one function object whose `invoke` runs the branch fixed at
 * construction by `selector`. Most branches take an Orbit `IntentContext` and return a copy of its
 * state with a few fields changed, so they act as state reducers. Others return a Boolean that
 * tests a side effect, or return Unit. The reducers target different state types:
 * `CarouselLockScreenViewState` for selectors 0–10, `LockScreenViewState` for 20–24, and
 * `ModularBlockLockscreenViewState` for any selector above 28 or below 0. The caller must pass the
 * argument type its selector expects, because a mismatch throws ClassCastException at the cast.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.data.network.utils.SnackBarMsgState
import com.lanvora.headlines.v2.domain.model.models.ad.TortaLioConfigModel
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.ContentState
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.ErrorState
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.LockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.OpenLinkOnLockScreen
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ScrollToNextModule
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import org.orbitmvi.orbit.syntax.IntentContext
import timber.log.Timber

/**
 * Lambda bodies shared by the lock screen view models; [selector] picks the body that runs.
 */
class CarouselLockScreenActions(val selector: Int) : (Any?) -> Any? {

    constructor(viewModel: ViewModel, selector: Int) : this(selector)

    /**
     * The suppression is needed because generic casts such as
     * `IntentContext<CarouselLockScreenViewState>` are erased at runtime, so only the raw
     * `IntentContext` type is actually checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (selector) {
        // Selector 0 turns on refreshing and throws if the context's state is not a
        // `CarouselLockScreenViewState`.
        0 -> ((o as IntentContext<*>).state as CarouselLockScreenViewState).copy(isRefreshing = true)

        1 -> {
            o as String?
            Unit
        }

        // Selectors 2 and 3 both delegate to `CarouselLockScreenViewModel.withError` and differ
        // only in the error passed: PARTIAL_CONTENT here and OFFLINE for selector 3.
        2 -> CarouselLockScreenViewModel.withError(
            o as IntentContext<CarouselLockScreenViewState>,
            LockscreenError.PARTIAL_CONTENT
        )

        3 -> CarouselLockScreenViewModel.withError(
            o as IntentContext<CarouselLockScreenViewState>,
            LockscreenError.OFFLINE
        )

        // Selector 4 shows the disclaimer, while selectors 6 and 7 both hide it and produce
        // identical states.
        4 -> ((o as IntentContext<*>).state as CarouselLockScreenViewState).copy(isDisclaimerVisible = true)

        // Selector 5 replaces the snackbar state with a default-constructed `SnackBarMsgState`.
        5 -> ((o as IntentContext<*>).state as CarouselLockScreenViewState).copy(snackBarMsgState = SnackBarMsgState())

        6 -> ((o as IntentContext<*>).state as CarouselLockScreenViewState).copy(isDisclaimerVisible = false)

        7 -> ((o as IntentContext<*>).state as CarouselLockScreenViewState).copy(isDisclaimerVisible = false)

        // Selector 8 sets the ad container visible and the ad playing together; selector 10 clears
        // only `hasAdPlaying`, so the container stays visible afterwards.
        8 -> ((o as IntentContext<*>).state as CarouselLockScreenViewState).copy(
            isAdContainerVisible = true,
            hasAdPlaying = true,
        )

        // Selector 9 stops the pulse animation and leaves every other field unchanged.
        9 -> ((o as IntentContext<*>).state as CarouselLockScreenViewState).copy(isPulseAnimationPlaying = false)

        10 -> ((o as IntentContext<*>).state as CarouselLockScreenViewState).copy(hasAdPlaying = false)

        11 -> {
            // Selector 11 is a predicate: it is true only for `OpenNotifications` or
            // `OpenLinkOnLockScreen`, and a null side effect yields false because `is` fails on
            // null.
            val sideEffect = o as LockScreenSideEffects?
            sideEffect is LockScreenSideEffects.OpenNotifications || sideEffect is OpenLinkOnLockScreen
        }

        12 -> {
            o as AdContentEvent
            Unit
        }

        13 -> {
            o as TortaLioConfigModel
            Unit
        }

        14 -> {
            o as AdContentEvent
            Unit
        }

        15 -> {
            o as TortaLioConfigModel
            Unit
        }

        16 -> {
            o as AdContentEvent
            Unit
        }

        17 -> {
            o as TortaLioConfigModel
            Unit
        }

        18 -> {
            o as AdContentEvent
            Unit
        }

        19 -> {
            o as TortaLioConfigModel
            Unit
        }

        // Selectors 20 and 21 hide and show the menu on `LockScreenViewState`, not on the carousel
        // state.
        20 -> ((o as IntentContext<*>).state as LockScreenViewState).copy(isMenuVisible = false)

        21 -> ((o as IntentContext<*>).state as LockScreenViewState).copy(isMenuVisible = true)

        // Selector 22 puts both content slots into Loading and clears any error; `MoreNewsButton`
        // stays disabled while either slot is Loading.
        22 -> ((o as IntentContext<*>).state as LockScreenViewState).copy(
            contentState = ContentState.Loading,
            secondaryContentState = ContentState.Loading,
            errorState = ErrorState.None,
        )

        // Selector 23 ends refreshing, the counterpart of selector 0 but applied to
        // `LockScreenViewState`.
        23 -> ((o as IntentContext<*>).state as LockScreenViewState).copy(isRefreshing = false)

        // Selector 24 resets the snackbar on `LockScreenViewState`, mirroring selector 5.
        24 -> ((o as IntentContext<*>).state as LockScreenViewState).copy(snackBarMsgState = SnackBarMsgState())

        25 -> {
            o as Boolean
            // Selector 25 only writes a debug log through Timber and returns Unit.
            Timber.Forest.d("Preloaded all widget icons")
            Unit
        }

        // Selector 26 is true only for a `ScrollToNextModule` side effect; null gives false.
        26 -> (o as LockScreenSideEffects?) is ScrollToNextModule

        27 -> {
            o as String
            Unit
        }

        28 -> {
            o as String?
            Unit
        }

        else -> ((o as IntentContext<*>).state as ModularBlockLockscreenViewState).copy(selectedModule = null)
    }
}
