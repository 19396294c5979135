package com.lanvora.headlines.v2.core.utils.model

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the user has finished onboarding (read by WorkersUtilImpl before it schedules the
 * periodic content fetch).
 */
@Singleton
class OnboardingUtil @Inject constructor(@ApplicationContext private val context: Context) {

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }

    suspend fun isOnboardingComplete(): Boolean = preferences.getBoolean(KEY_ONBOARDING_COMPLETE, false)

    companion object {
        const val PREFERENCES = "onboarding"
        const val KEY_ONBOARDING_COMPLETE = "onboarding_complete"
    }
}
