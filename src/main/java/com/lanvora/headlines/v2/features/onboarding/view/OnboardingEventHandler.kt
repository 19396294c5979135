package com.lanvora.headlines.v2.features.onboarding.view

import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnCCPAResponse
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnWelcomeContinue

/**
 * A single event bridge into the view model, where selector picks how value is interpreted.
 */
class OnboardingEventHandler(
    val viewModel: DialogOnboardingViewModel,
    val selector: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                // value must be a ConsentResponse here; any other type throws ClassCastException.
                val response = value as UserCentrics.ConsentResponse
                viewModel.onEvent(OnCCPAResponse(response))
            }
            // Selector 1 and every other selector behave the same, passing value as Boolean in a
            // welcome-continue event.
            1 -> {
                val accepted = value as Boolean
                viewModel.onEvent(OnWelcomeContinue(accepted))
            }
            else -> {
                val accepted = value as Boolean
                viewModel.onEvent(OnWelcomeContinue(accepted))
            }
        }
    }
}
