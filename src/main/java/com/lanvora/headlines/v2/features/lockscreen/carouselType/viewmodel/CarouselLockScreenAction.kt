package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.TopRightActionItemVariant
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/** What the user does with the carousel lock screen's buttons, menu and dialogs. */
sealed interface CarouselLockScreenAction : LockScreenAction {
    /** The notifications button was tapped. */
    data object NotificationsClicked : CarouselLockScreenAction

    /** The kebab menu's entry [item] was picked. */
    data class KebabMenuItemClicked(val item: TopRightActionItemVariant) : CarouselLockScreenAction

    /** The notification instructions dialog's button was tapped: the app is to open, where access is given. */
    data object NotificationDialogConfirmed : CarouselLockScreenAction

    /** The notification instructions dialog was closed. */
    data object NotificationDialogDismissed : CarouselLockScreenAction

    /** "Update now" in the in-app update dialog. */
    data object InAppUpdateNowClicked : CarouselLockScreenAction

    /** The in-app update dialog was put off. */
    data object InAppUpdateLaterClicked : CarouselLockScreenAction
}
