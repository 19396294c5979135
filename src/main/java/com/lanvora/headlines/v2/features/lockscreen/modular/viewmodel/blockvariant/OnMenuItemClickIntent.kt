/*
 * Handles a tap on a lockscreen menu item. Action items can start the customization, settings or
 * topics flows, while dialog items and any other action do nothing. Customization and topics both
 * open the action through the view model, record it against the current top-right menu variant,
 * and then write that variant back to state.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import com.lanvora.headlines.v2.core.extensions.empty
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.features.lockscreen.model.models.CustomizeTopicsSource
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItem
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItemType
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.DialogItem
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<ModularBlockLockscreenViewState, LockScreenSideEffects>.onMenuItemClickIntent(
    item: ActionItemType,
    viewModel: ModularBlockLockscreenViewModel
) = when (item) {
    is ActionItem -> {
        when (val action = item.model.action) {
            ItemAction.ACTION_CUSTOMIZATION -> {
                // Customization posts its navigation side effect before the view model opens the
                // action.
                postSideEffect(LockScreenSideEffects.OpenLockscreenCustomization)
                viewModel.openAction(action)
                // The current variant is read once, so the same value is both recorded and reduced
                // back into state.
                val updatedKebabMenu = state.topRightActionItemVariant
                viewModel.recordAction(updatedKebabMenu, action)
                reduce { state.copy(topRightActionItemVariant = updatedKebabMenu) }
            }

            ItemAction.ACTION_SETTINGS -> {
                viewModel.settingsNavigator.onSettingsClicked()
                // Settings only notifies the navigator and posts OpenSettings with an empty
                // string. It neither opens nor records the action.
                postSideEffect(LockScreenSideEffects.OpenSettings(String.empty()))
            }

            ItemAction.ACTION_TOPICS -> {
                // Topics logs the kebab-menu source before opening the action. It posts no side
                // effect.
                viewModel.logCustomizeTopics(CustomizeTopicsSource.KEBAB_MENU)
                viewModel.openAction(action)
                val updatedKebabMenu = state.topRightActionItemVariant
                viewModel.recordAction(updatedKebabMenu, action)
                reduce { state.copy(topRightActionItemVariant = updatedKebabMenu) }
            }

            else -> Unit
        }
    }

    is DialogItem -> Unit
}
