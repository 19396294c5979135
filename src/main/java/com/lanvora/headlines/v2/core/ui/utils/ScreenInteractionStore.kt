package com.lanvora.headlines.v2.core.ui.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers which items have already had their impression or interaction counted on the screen.
 */
@Singleton
class ScreenInteractionStore @Inject constructor() {
    interface InteractionInfo

    private val tracked = mutableSetOf<InteractionInfo>()

    fun contains(info: InteractionInfo?): Boolean = info != null && info in tracked
}
