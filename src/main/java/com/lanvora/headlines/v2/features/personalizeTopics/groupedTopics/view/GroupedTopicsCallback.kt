/*
 * Creates closures that write user input into Compose MutableState holders: one toggles a string
 * id in a set, the others store a boolean, an onboarding status or an input event.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import android.view.InputEvent
import androidx.compose.runtime.MutableState
import com.lanvora.headlines.v2.features.onboarding.model.OnboardingStatus

private fun toggleIdCallback(
    state: MutableState<Set<String>>,
) = { id: String ->

    state.value = if (id in state.value) state.value - id else state.value + id
}

private fun booleanStateCallback(
    state: MutableState<Boolean>,
) = { value: Boolean ->

    state.value = value
}

/**
 * True maps to IN_PROGRESS and false to COMPLETED, so this closure never writes null.
 */
private fun onboardingStatusCallback(
    state: MutableState<OnboardingStatus?>,
) = { value: Boolean ->

    state.value = if (value) OnboardingStatus.IN_PROGRESS else OnboardingStatus.COMPLETED
}

private fun inputEventCallback(
    state: MutableState<InputEvent?>,
) = { event: InputEvent ->
    state.value = event
}
