package com.lanvora.headlines.v2.base.model.repository

import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** What the main screen starts from: whether the lock screen is on and onboarding is done. */
class MainConfigurationRepository @Inject constructor(
    private val lockscreenVariantProviderRepository: LockscreenVariantProviderRepository,
    private val onboardingUtil: OnboardingUtil,
) {
    fun isLockscreenEnabled(): StateFlow<Boolean> = lockscreenVariantProviderRepository.isLockscreenEnabled()

    suspend fun isOnboardingCompleted(): Boolean = onboardingUtil.isOnboardingComplete()
}
