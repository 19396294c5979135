package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel

/**
 * The lock screen's configuration as its screens read it. The cached configuration holds only the
 * layout variant; the other values keep these defaults.
 */
data class LockScreenConfigurationModel(
    val layoutVariant: LayoutVariantModel = LayoutVariantModel.DEFAULT,
    val unlockType: UnlockType = UnlockType.SwipeUp,
    val shouldShowPop: Boolean = false,
    val deviceHealthNotificationEnabled: Boolean = false,
    val schedulableNotificationEnabled: Boolean = false,
    val userLocationNotificationAlertParametersPrepared: Boolean = false,
)
