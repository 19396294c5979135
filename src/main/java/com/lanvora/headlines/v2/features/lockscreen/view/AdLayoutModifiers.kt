package com.lanvora.headlines.v2.features.lockscreen.view

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.view.resources.bannerHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.bannerWidth
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuWidth
import com.lanvora.sharedlibs.ads.core.AdType

/**
 * Sizes an ad slot for its ad: a banner is 320x50 dp in every layout; an MPU is 300x250 dp, except
 * in the MPU-bottom layout, where the slot keeps the size its parent gives it.
 */
fun Modifier.layoutVariantModifier(layoutVariantModel: LayoutVariantModel, adSize: AdType): Modifier =
    when {
        adSize == AdType.BANNER -> size(bannerWidth, bannerHeight)
        layoutVariantModel == LayoutVariantModel.MPU_BOTTOM -> this
        else -> size(mpuWidth, mpuHeight)
    }
