package com.lanvora.headlines.v2.features.lockscreen.viewmodel

import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut

/**
 * What the user does on the lock screen, handed to its view model; each lock-screen variant adds
 * its own actions beside these.
 */
interface LockScreenAction {
    /** Leave the lock screen without unlocking the device. */
    data object Dismiss : LockScreenAction

    /** The unlock gesture of [unlockType] was completed on the content. */
    data class Unlock(val unlockType: UnlockType) : LockScreenAction

    /** The unlock control of [unlockType] was used. */
    data class UnlockAction(val unlockType: UnlockType) : LockScreenAction

    data class OpenInBrowser(val url: String) : LockScreenAction

    /** The user scrolled the carousel from [fromPage] to [toPage]. */
    data class PagerScrolled(val fromPage: Int, val toPage: Int) : LockScreenAction

    /** The carousel pages now at least partly on screen. */
    data class VisibleLockscreenItems(val visibleItems: Set<Int>) : LockScreenAction

    /** The device is covered ([isNear]) or in a dark pocket ([isInPocket]). */
    data class SensorStateChanged(val isNear: Boolean, val isInPocket: Boolean) : LockScreenAction

    /** The unlock slider was used. */
    data object UnlockSliderAction : LockScreenAction

    /** Any touch on the lock screen while a tooltip is shown; it dismisses the tooltip. */
    data object UserInteraction : LockScreenAction

    /** The in-app review love dialog was answered yes. */
    data object InAppReviewDialogPositiveAction : LockScreenAction

    /** The in-app review love dialog was answered no. */
    data object InAppReviewDialogNegativeAction : LockScreenAction

    /** What the user does in the customization overlay and with the elements it configures. */
    interface LockscreenCustomization : LockScreenAction {
        /** [optionLabel] was picked on the sheet of the element labelled [elementLabel]. */
        data class OnOptionClick(val elementLabel: String, val optionLabel: String) : LockscreenCustomization

        /** The lock screen's bottom [shortcut] was tapped. */
        data class BottomShortcutClick(val shortcut: BottomShortcut) : LockscreenCustomization

        /** A widget in the lock screen's tray was tapped. */
        data class OnWidgetClick(val widget: WidgetConfigModel) : LockscreenCustomization

        data object OnAddMoreWidgetsButtonClicked : LockscreenCustomization

        data object OnNotificationsPermissionRequested : LockscreenCustomization

        /** The overlay was closed with these choices; they are kept and shown on the lock screen. */
        data class OnCustomizationSaved(
            val clockFormatAndPosition: ClockFormatAndPosition,
            val leftShortcut: BottomShortcut,
            val rightShortcut: BottomShortcut,
            val widgets: List<WidgetConfigModel>,
            val notificationsEnabled: Boolean = false,
        ) : LockscreenCustomization

        /** The notifications sheet's walkthrough was followed: the notification access settings are to open. */
        data class OnNotificationsContinueClicked(val buttonText: String) : LockscreenCustomization
    }
}
