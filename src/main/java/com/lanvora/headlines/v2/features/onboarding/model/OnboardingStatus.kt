package com.lanvora.headlines.v2.features.onboarding.model

/** Whether the onboarding dialogs are still on screen; the lock screen waits until they are done. */
enum class OnboardingStatus { IN_PROGRESS, COMPLETED }
