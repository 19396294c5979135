package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

/** One entry of the lock screen's kebab menu: its [title], [icon] (a drawable id or an image url) and what a click does, [item]. */
data class KebabMenuModel(
    val title: String,
    val icon: Any,
    val item: ActionItemType,
    val description: String? = null,
)
