/*
 * Adapts the privacy view model to a one-argument function whose behaviour is picked by the which
 * index. Indices 0 to 3 forward the argument to the view model and yield Unit. Any other index
 * treats the argument as an Orbit intent context and returns a reduced view state.
 */
package com.lanvora.headlines.v2.features.settings.view

import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.settings.R
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsAction
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.OnCCPAResponse
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsDialogNavigation
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewModel
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewState

import org.orbitmvi.orbit.syntax.IntentContext

/** Callbacks handed to the privacy settings screen; [which] selects the callback. */
class PrivacySettingsCallbacks(
    val viewModel: PrivacySettingsViewModel,
    val which: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        // Each branch casts arg to the type it needs, so an argument of the wrong type throws
        // ClassCastException instead of being ignored.
        when (which) {
            0 -> viewModel.openWebView(arg as WebViewData)
            1 -> {
                // The cast only checks the argument's type; a non-String argument throws before
                // deleteMyData runs.
                arg as String
                viewModel.deleteMyData()
            }
            2 -> viewModel.sendAction(arg as SettingsAction)
            // The consent response is wrapped in OnCCPAResponse so it goes through the same
            // sendAction path as index 2.
            3 -> viewModel.sendAction(OnCCPAResponse(arg as UserCentrics.ConsentResponse))
            else -> {
                // Reduces the state to show the delete-my-data snackbar.
                val state = (arg as IntentContext<*>).state as PrivacySettingsViewState
                val navigation = PrivacySettingsDialogNavigation.Nothing
                val provider = viewModel.snackBarMsgStateProvider
                // copy keeps every other state field, clears the dialog and sets the banner; for
                // example, which = 7 lands here.
                return state.copy(
                    dialogNavigation = navigation,
                    errorBannerState = provider.showSnackBar(R.string.settings_delete_my_data_request),
                )
            }
        }
        // Indices 0 to 3 fall through to here, so only the else branch returns something other
        // than Unit.
        return Unit
    }
}
