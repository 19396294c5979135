package com.lanvora.headlines.v2.features.lockscreen.model.models.variants

/** What the lock screen's top-right corner offers. */
sealed interface TopRightActionItemVariant

/** The kebab menu. */
data object ItemKebabMenu : TopRightActionItemVariant

/** The customize-topics button. */
data object ItemCustomizeTopics : TopRightActionItemVariant

/** Nothing. */
data object ItemNothing : TopRightActionItemVariant
