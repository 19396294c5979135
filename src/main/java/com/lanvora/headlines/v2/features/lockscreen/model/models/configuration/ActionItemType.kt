package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

import com.lanvora.headlines.v2.core.models.configuration.ItemAction

/** What an entry of the lock screen's kebab menu does when clicked. */
sealed interface ActionItemType

/** An entry that runs [model]'s action. */
data class ActionItem(val model: ActionItemModel) : ActionItemType

/** An entry that opens a dialog. */
data object DialogItem : ActionItemType

data class ActionItemModel(val action: ItemAction)
