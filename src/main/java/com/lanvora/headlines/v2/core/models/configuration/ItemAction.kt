package com.lanvora.headlines.v2.core.models.configuration

/** What a configured menu item or landing button does when clicked. */
enum class ItemAction {
    ACTION_LOCKSCREEN,
    ACTION_TOPICS,
    ACTION_SETTINGS,
    ACTION_CUSTOMIZATION,
}
