package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel

import com.lanvora.headlines.v2.core.utils.model.ColorSchemeModel
import com.lanvora.headlines.v2.features.inappreview.model.InAppReviewLoveDialogUiModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ToolTipModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.TopRightActionItemVariant
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What every modular lock screen's state holds, as the shared lock-screen code reads it. */
interface ModularLockscreenViewState {
    val webViewColorScheme: ColorSchemeModel
    val unlockMechanismModel: UnlockMechanismModel
    val clockFormatAndPosition: ClockFormatAndPosition
    val leftBottomShortcutConfigurable: BottomShortcut
    val rightBottomShortcutConfigurable: BottomShortcut
    val widgetsCustomization: WidgetsCustomizationModel?
    val showCustomizeTopicsToolTip: Boolean
    val kebabMenuToolTip: ToolTipModel?
    val topRightActionItemVariant: TopRightActionItemVariant
    val maxLoadingStatePeriodInMillis: Long?
    val inAppReviewLoveDialogUiModel: InAppReviewLoveDialogUiModel?
    val carouselCount: Int
}

/** A modular lock screen's state and its side effects, as its screen reads them. */
class ModularLockscreenStore<S, E>(val state: StateFlow<S>, val sideEffects: Flow<E>)

/** Scroll the modular carousel to page [currentIndex] of [pageCount]. */
data class ScrollToNextModule(val currentIndex: Int, val pageCount: Int) : LockScreenSideEffects {
    val pageIndex: Int
        get() = currentIndex
}

/** Open [url] in the web view; [withDelay] also moves the dual-screen pager to it after a pause. */
data class MoveToWebView(val url: String, val withDelay: Boolean) : LockScreenSideEffects

/** Close the personalize-topics sheet. */
data object DismissPersonalizeTopicsBottomSheet : LockScreenSideEffects

/** Move the dual-screen pager to the plus-one screen. */
data object MoveToPlusOneScreen : LockScreenSideEffects

/** Slide the carousel in by one item, once, when its content first shows. */
data object InitialAnimationScroll : LockScreenSideEffects
