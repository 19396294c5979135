package com.lanvora.headlines.v2.features.landing.model

import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import javax.inject.Inject

/** Which landing screen the flavour shows: metroplay has its own, the others the generic one. */
class LandingPageVariantModel @Inject constructor(appInfoUtil: AppInfoUtil) {
    val variant: LandingPageVariant =
        if (appInfoUtil.isMetroPlayFlavour()) LandingPageVariant.CUSTOM_METRO_PLAY else LandingPageVariant.GENERIC

    enum class LandingPageVariant { GENERIC, CUSTOM_METRO_PLAY }
}
