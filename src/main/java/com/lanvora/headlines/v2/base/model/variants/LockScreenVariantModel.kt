/*
 * Passes the repository's layout-variant flow straight through and keeps no state of its own.
 */
package com.lanvora.headlines.v2.base.model.variants

import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** The lock-screen layout variant that the main screen shows. */
class LockScreenVariantModel @Inject constructor(
    private val lockscreenVariantProviderRepository: LockscreenVariantProviderRepository,
) {
    /**
     * As a getter, each read calls observeLayoutVariant again instead of holding one flow.
     */
    val variant: StateFlow<LayoutVariantModel>
        get() = lockscreenVariantProviderRepository.observeLayoutVariant()
}
