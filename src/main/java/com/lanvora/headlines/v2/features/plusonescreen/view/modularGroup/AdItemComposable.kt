package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import androidx.compose.runtime.Composable
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel

/**
 * Renders an ad slot of a carousel page through [content], passing the page index along.
 */
class AdItemComposable(
    private val content: @Composable (FrontendAdItemModel, Int) -> Unit,
    private val index: Int,
) {
    @Composable
    operator fun invoke(
        adItem: com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel,
    ) {
        // The index is fixed when this object is built, so a reused instance reports the page it
        // was created for.
        content(adItem, index)
    }
}
