/*
 * Adapts the settings view model to a one-argument function. Index 0 sends an action and index 1
 * asks for a URL from web view data. Any other index returns the state updated from an Orbit
 * intent context.
 */
package com.lanvora.headlines.v2.features.settings.view

import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsAction
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewModel

import org.orbitmvi.orbit.syntax.IntentContext

/** Callbacks handed to the settings screen; [which] selects the callback. */
class SettingsViewModelCallbacks(
    val viewModel: SettingsViewModel,
    val which: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (which) {
            0 -> viewModel.sendAction(arg as SettingsAction)
            1 -> viewModel.getUrl(arg as WebViewData)
            else -> return viewModel.updatedState(arg as IntentContext<*>)
        }
        // Indices 0 and 1 yield Unit; only the fallback branch returns usable state.
        return Unit
    }
}
