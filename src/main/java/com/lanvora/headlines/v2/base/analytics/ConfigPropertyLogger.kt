package com.lanvora.headlines.v2.base.analytics

import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import javax.inject.Inject
import timber.log.Timber

/** Logs the configuration the main screen starts with. */
class ConfigPropertyLogger @Inject constructor() {
    fun logLockscreenVariant(variant: LayoutVariantModel) {
        Timber.tag("ConfigProperty").d("lockscreen_variant=%s", variant.name)
    }
}
