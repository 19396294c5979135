package com.lanvora.headlines.v2.features.lockscreen.model.models.variants

/** What the lock screen's top-right corner offers. */
sealed interface TopRightActionItemVariant

/** The kebab menu. */
data object ItemKebabMenu : TopRightActionItemVariant

/** The customize-topics button. */
data object ItemCustomizeTopics : TopRightActionItemVariant

/** The notifications entry of the carousel's kebab menu: how to give notification access. */
data object ItemNotifications : TopRightActionItemVariant

/** Nothing. */
data object ItemNothing : TopRightActionItemVariant
