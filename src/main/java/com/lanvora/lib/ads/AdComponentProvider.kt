package com.lanvora.lib.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import javax.inject.Inject

/** Draws the ad slot of a feed (the discovery feed, the modular lock screen) of the given type. */
interface AdComponentProvider {
    @Composable
    fun AdComponent(type: AdPlaceholderType, modifier: Modifier)
}

/**
 * The ad networks are stand-ins in this build and fill no slot, so a slot keeps the loading
 * placeholder of its type.
 */
class AdComponentProviderImpl @Inject constructor() : AdComponentProvider {
    @Composable
    override fun AdComponent(type: AdPlaceholderType, modifier: Modifier) {
        AdPlaceholder(type, modifier)
    }
}
