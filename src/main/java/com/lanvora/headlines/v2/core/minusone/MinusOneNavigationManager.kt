package com.lanvora.headlines.v2.core.minusone

import com.lanvora.headlines.v2.features.minusone.MinusOneActivity

/** Opens MainActivity from a tap on the minus-one card; [result] runs before MainActivity starts. */
interface MinusOneNavigationManager {
    fun navigateToOnboarding(context: MinusOneActivity, result: () -> Unit)

    fun navigateToTopics(context: MinusOneActivity, result: () -> Unit)

    fun navigateToSettings(context: MinusOneActivity, result: () -> Unit)
}
