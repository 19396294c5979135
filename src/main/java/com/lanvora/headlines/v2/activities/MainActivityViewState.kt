/*
 * Immutable snapshot of main-activity state. As a data class, copy can change single properties,
 * and equality compares all eleven properties.
 */
package com.lanvora.headlines.v2.activities

import android.content.Intent
import com.lanvora.headlines.v2.core.Flavour
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsStyle

data class MainActivityViewState(
    val startDestination: String?,
    val refreshContentKey: String?,
    val deepLinkIntent: Intent?,
    val lockscreenVariant: LayoutVariantModel?,
    val isOnBoardingCompleted: Boolean,
    val isSetShowWhenLocked: Boolean,
    val isReadWallpaperAllowed: Boolean,
    val ungroupedTopicsStyle: UngroupedTopicsStyle,
    val appFlavour: Flavour,
    val isPlusOneEnabled: Boolean,
    val isSwipeToPlusOneEnabled: Boolean
)
