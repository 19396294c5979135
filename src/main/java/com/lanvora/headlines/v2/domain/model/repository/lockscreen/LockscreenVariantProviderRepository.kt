package com.lanvora.headlines.v2.domain.model.repository.lockscreen

import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import kotlinx.coroutines.flow.StateFlow

/** Which lock screen layout to show, and whether the lock screen is enabled. */
interface LockscreenVariantProviderRepository {
    fun observeLayoutVariant(): StateFlow<LayoutVariantModel>

    fun isLockscreenEnabled(): StateFlow<Boolean>
}
