package com.lanvora.headlines.v2.features.onboarding.model.repository

import android.content.Context
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil
import com.lanvora.headlines.v2.data.cache.datasource.CacheOnboardingConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingConfigurationEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The onboarding configuration and the user's answers to the onboarding dialogs, kept in the
 * preferences that OnboardingUtil reads (an answer completes onboarding).
 */
class OnboardingRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val cacheOnboardingConfigurationDataSource: CacheOnboardingConfigurationDataSource,
) {
    private val preferences = context.getSharedPreferences(OnboardingUtil.PREFERENCES, Context.MODE_PRIVATE)

    suspend fun getOnboardingConfiguration(): OnboardingConfigurationEntity? =
        cacheOnboardingConfigurationDataSource.getOnboardingConfiguration()

    suspend fun hasOptedIn(): Boolean = preferences.getBoolean(KEY_OPTED_IN, false)

    /** Stores the user's answer to [dialogId] and marks onboarding complete. */
    suspend fun saveAnswer(dialogId: String, accepted: Boolean) = withContext(Dispatchers.IO) {
        preferences.edit()
            .putBoolean(KEY_ANSWER_PREFIX + dialogId, accepted)
            .putBoolean(KEY_OPTED_IN, accepted)
            .putBoolean(OnboardingUtil.KEY_ONBOARDING_COMPLETE, true)
            .commit()
    }

    /** The stored answer to [dialogId], or null before one is given. */
    suspend fun getAnswer(dialogId: String): Boolean? =
        if (preferences.contains(KEY_ANSWER_PREFIX + dialogId)) preferences.getBoolean(KEY_ANSWER_PREFIX + dialogId, false) else null

    private companion object {
        const val KEY_OPTED_IN = "opted_in"
        const val KEY_ANSWER_PREFIX = "answer_"
    }
}
