/*
 * Shows the onboarding flow until the view state reports onboarding done, and keeps the onboarding
 * status in step. While onboarding is pending, the status becomes COMPLETED only when plus-one
 * topic personalization finishes.
 */
package com.lanvora.headlines.v2.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lanvora.headlines.v2.activities.MainActivityViewState
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.features.onboarding.model.OnboardingStatus
import com.lanvora.headlines.v2.features.onboarding.view.OnboardingScreen

@Composable
fun OnboardingDialogView(
    viewState: State<MainActivityViewState>,
    onboardingStatus: MutableState<OnboardingStatus>,
    centrics: UserCentrics,
    isPermissionRequestShown: MutableState<Boolean>
) {
    if (!viewState.value.isOnBoardingCompleted) {
        OnboardingScreen(
            centrics = centrics,
            onDoneTopicPersonalizationForPlusOneOnboarding = {
                onboardingStatus.value = OnboardingStatus.COMPLETED
            },
            isPermissionRequestShown = isPermissionRequestShown
        )
    } else {
        // This assignment runs during composition, so once the view state says onboarding is done,
        // the status becomes COMPLETED with no user step.
        onboardingStatus.value = OnboardingStatus.COMPLETED
    }
}
