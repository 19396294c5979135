/*
 * Modifier transform that makes a node a focus target and ties its focus behaviour to
 * focusEnabledState.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusTarget
import com.torsano.ui.common.conditional

class FocusConditionalLambda(
    private val focusEnabledState: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val focusCallback: com.torsano.ui.util.FocusRequestCallback
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // While focus is not enabled, the request lambda built from focusRequester and
        // focusCallback is passed to conditional. focusProperties receives the state object itself
        // rather than its current value.
        return modifier.conditional(!focusEnabledState.value, FocusRequestLambda(focusRequester, focusCallback))
            .focusTarget().focusProperties(FocusPropertiesLambda(focusEnabledState))
    }
}
