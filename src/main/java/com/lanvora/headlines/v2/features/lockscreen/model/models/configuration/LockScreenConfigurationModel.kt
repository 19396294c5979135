package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel

/**
 * The lock screen's configuration as its screens read it, from the cached backend configuration;
 * these defaults stand while none is had.
 */
data class LockScreenConfigurationModel(
    val layoutVariant: LayoutVariantModel = LayoutVariantModel.DEFAULT,
    val unlockType: UnlockType = UnlockType.SwipeUp,
    val shouldShowPop: Boolean = false,
    val deviceHealthNotificationEnabled: Boolean = false,
    val schedulableNotificationEnabled: Boolean = false,
    val userLocationNotificationAlertParametersPrepared: Boolean = false,
    val isPlusOneEnabled: Boolean = false,
    val isSwipeToPlusOneEnabled: Boolean = false,
)
