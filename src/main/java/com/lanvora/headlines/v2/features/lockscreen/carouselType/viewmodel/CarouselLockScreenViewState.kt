package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import com.lanvora.headlines.v2.core.domain.DomainResult
import android.graphics.drawable.Drawable
import com.lanvora.headlines.v2.data.cache.room.entities.chips.ChipEntity
import com.lanvora.headlines.v2.data.network.utils.SnackBarMsgState
import com.lanvora.headlines.v2.features.inappreview.model.InAppReviewLoveDialogUiModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InAppUpdateModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InstructionDialogModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ToolTipModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemNothing
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.TopRightActionItemVariant
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.LockScreenConfigurationModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError

/**
 * What the carousel lock screen shows. [lockScreenItems] stays null until the first content fetch
 * answers, so a screen can tell "not loaded yet" from "loaded, empty".
 */
data class CarouselLockScreenViewState(
    val configuration: LockScreenConfigurationModel = LockScreenConfigurationModel(),
    val initialUnlockMechanism: UnlockMechanismModel? = null,
    val lockScreenItems: List<ContentItemModel>? = null,
    val isContentReady: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorState: LockscreenError = LockscreenError.NOTHING,
    val chipsList: DomainResult<List<ChipEntity>>? = null,
    val shouldShowPOP: Boolean = false,
    val isDeviceHealthNotificationEnabled: Boolean = false,
    val userLocationAccepted: Boolean = false,
    val isNotificationPermissionGranted: Boolean = false,
    val expandedItem: ContentItemModel? = null,
    val snackBarMsgState: SnackBarMsgState = SnackBarMsgState(),
    val instructionDialog: InstructionDialogModel? = null,
    val inAppUpdate: InAppUpdateModel = InAppUpdateModel(),
    val showInAppUpdateToolTip: Boolean = false,
    val inAppReviewLoveDialog: InAppReviewLoveDialogUiModel? = null,
    val showInAppReviewDialog: Boolean = false,
    val kebabMenu: List<TopRightActionItemVariant>? = null,
    val topRightActionItem: TopRightActionItemVariant = ItemNothing,
    val showTopRightToolTip: Boolean = false,
    val kebabMenuToolTip: ToolTipModel? = null,
    val customizeTopicsToolTip: ToolTipModel? = null,
    val useMaterialThemeColors: Boolean = false,
    val isNotificationAccessGranted: Boolean = false,
    val isDynamicNotificationsEnabled: Boolean = false,
    val hasUnreadNotifications: Boolean = false,
    val notifications: List<Drawable> = emptyList(),
    val isOnboardingCompleted: Boolean = false,
    val showKebabRedDot: Boolean = false,
    val isScreenOn: Boolean = true,
) {
    /** The articles the carousel pages through. */
    val carouselItems: List<ContentItemModel>
        get() = lockScreenItems.orEmpty()
}
