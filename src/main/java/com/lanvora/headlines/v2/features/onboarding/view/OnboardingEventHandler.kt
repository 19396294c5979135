package com.lanvora.headlines.v2.features.onboarding.view

import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnCCPAResponse
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnWelcomeContinue

/**
 * A single event bridge into the view model, where selector picks how p1 is interpreted.
 */
class OnboardingEventHandler(
    val viewModel: DialogOnboardingViewModel,
    val selector: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                // p1 must be a ConsentResponse here; any other type throws ClassCastException.
                val response = p1 as UserCentrics.ConsentResponse
                val wrapped = OnCCPAResponse(response)
                viewModel.onEvent(wrapped)
            }
            // Selector 1 and every other value behave the same, passing p1 as Boolean in a
            // welcome-continue event.
            1 -> {
                val accepted = p1 as Boolean
                viewModel.onEvent(OnWelcomeContinue(accepted))
            }
            else -> {
                val accepted = p1 as Boolean
                viewModel.onEvent(OnWelcomeContinue(accepted))
            }
        }
    }
}
