/*
 * Holds the whole screen state for the card-carousel lockscreen as one immutable value that
 * satisfies the shared ModularLockscreenViewState contract. Every field has a default, so a state
 * can be built with no arguments and then changed field by field through the data class copy
 * function, with each copy giving a new state to compare against the old one. Fields marked
 * override serve the shared contract. The rest, such as the carousel cards, blur, ad card,
 * flashlight and refresh flags, belong to this card variant alone. The one derived value, the card
 * count, is read from the card list rather than stored.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import com.lanvora.headlines.v2.core.utils.model.ColorSchemeModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentTypeFilter
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.PersonalizationCardModel
import com.lanvora.headlines.v2.features.inappreview.model.InAppReviewLoveDialogUiModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.animation.LockscreenCarouselAnimationConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.BottomLeftActionModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.BottomRightActionModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.CustomizationOverlayConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.GestureBlockConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.MoreCardModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ToolTipModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.TopRightActionItemVariant
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError

/**
 * With no arguments this gives a bottom card layout with no cards, no loading and no error, and
 * blur is off. Unlock is by swipe up, with dial as the left shortcut and camera as the right,
 * while both configurable bottom shortcuts start as NONE. Nullable models such as the
 * personalization card, more card, ad card, tooltip and widget customization start as null, so a
 * null here means that element is absent from the state. carouselDisplayCount starts at -1 and is
 * kept apart from the count of carouselCards.
 */
data class ModularCardLockscreenViewState(
    val layoutVariantModel: LayoutVariantModel = LayoutVariantModel.MODULAR_CARD_BOTTOM,
    override val webViewColorScheme: ColorSchemeModel = ColorSchemeModel.UNSPECIFIED,
    val isLoading: Boolean = false,
    override val unlockMechanismModel: UnlockMechanismModel = UnlockMechanismModel(
        title = "Swipe up to unlock",
        type = UnlockType.SwipeUp,
        leftBottomShortCut = BottomLeftActionModel.DIAL,
        rightBottomShortCut = BottomRightActionModel.CAMERA,
    ),
    val carouselCards: List<FeedTaldeVanItemModel> = emptyList(),
    val personalizeCardModel: PersonalizationCardModel? = null,
    val enableBlur: Boolean = false,
    val blurredWallpaper: ImageBitmap? = null,
    val lockscreenCarouselAnimationConfig: LockscreenCarouselAnimationConfig = LockscreenCarouselAnimationConfig(),
    val moreCardModel: MoreCardModel? = null,
    override val clockFormatAndPosition: ClockFormatAndPosition = ClockFormatAndPosition.STANDARD_LEFT,
    override val leftBottomShortcutConfigurable: BottomShortcut = BottomShortcut.NONE,
    override val rightBottomShortcutConfigurable: BottomShortcut = BottomShortcut.NONE,
    override val widgetsCustomization: WidgetsCustomizationModel? = null,
    val statusBarNotificationIcons: List<Drawable> = emptyList(),
    val isNotificationPermissionGranted: Boolean = false,
    val notificationsToggledStateIsEnabled: Boolean = false,
    val appName: String = "",
    val isFlashlightOn: Boolean = false,
    override val showCustomizeTopicsToolTip: Boolean = false,
    override val kebabMenuToolTip: ToolTipModel? = null,
    val isTopMenuItemAnimationEnabled: Boolean = false,
    val showKebabMenu: Boolean = false,
    override val topRightActionItemVariant: TopRightActionItemVariant = ItemKebabMenu,
    val customizationOverlayConfig: CustomizationOverlayConfig? = null,
    val gestureBlockConfig: GestureBlockConfig? = null,
    val carouselDisplayCount: Int = -1,
    override val maxLoadingStatePeriodInMillis: Long? = null,
    val errorState: LockscreenError = LockscreenError.NOTHING,
    override val inAppReviewLoveDialogUiModel: InAppReviewLoveDialogUiModel? = null,
    val showInAppReviewLoveDialog: Boolean = false,
    val showAnimatedContent: Boolean = false,
    val showBottomNavBarContentTypes: List<ContentTypeFilter> = emptyList(),
    val closeWebViewOrStoryTellerOnScreenOff: Boolean = false,
    val isTrackDeviceOrientationEnabled: Boolean = false,
    val adsKeyValues: List<Pair<String, String>> = emptyList(),
    val simOperatorName: String? = null,
    val isActive: Boolean = false,
    val isRefreshing: Boolean = false,
    val adCard: FrontendAdItemModel? = null,
) : ModularLockscreenViewState {
    // This is a getter rather than a constructor property, so it is left out of equals, hashCode,
    // toString and copy, and it is recomputed on each read. After copy(carouselCards = a list of
    // three cards) it returns 3, and for the default empty list it returns 0, so it cannot drift
    // from the list.
    override val carouselCount: Int
        get() = carouselCards.size
}
