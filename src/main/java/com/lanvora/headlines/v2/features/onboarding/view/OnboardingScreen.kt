package com.lanvora.headlines.v2.features.onboarding.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel

/**
 * The onboarding dialogs over the app's screens, one at a time as the view model opens them;
 * none while a permission request is on screen. [onDoneTopicPersonalizationForPlusOneOnboarding]
 * runs once none is left.
 */
@Composable
fun OnboardingScreen(
    centrics: UserCentrics,
    onDoneTopicPersonalizationForPlusOneOnboarding: () -> Unit,
    isPermissionRequestShown: MutableState<Boolean>,
    viewModel: DialogOnboardingViewModel = hiltViewModel(),
) {
    val state by viewModel.container.stateFlow.collectAsState()
    when {
        state.finished -> LaunchedEffect(Unit) { onDoneTopicPersonalizationForPlusOneOnboarding() }
        isPermissionRequestShown.value -> Unit
        state.prominentDisclosure != null -> ProminentDisclosureDialog(viewModel)
        state.welcomeDialog != null -> WelcomeOnboardingDialog(viewModel)
        state.ccpa != null -> CCPADialog(viewModel)
    }
    val context = LocalContext.current
    LaunchedEffect(viewModel) { viewModel.container.sideEffectFlow.collect { openLink(context, it.url) } }
}
