package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/** The notifications tray on the modular lock screen was tapped. */
data object NotificationsTrayClicked : LockScreenAction
