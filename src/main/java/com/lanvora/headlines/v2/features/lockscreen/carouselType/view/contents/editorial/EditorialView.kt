/*
 * Picks the editorial layout for one content item from its layout type and forwards the size and
 * callbacks it was given.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.editorial

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize

import com.lanvora.headlines.v2.core.utils.model.Size
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.editorial.doublecard.EditorialDoubleCardLayout
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.LayoutItemTypeModel

@Composable
fun EditorialView(
    mpuModel: ContentItemModel,
    contentSize: Size?,
    onMpuEditorialClick: (ContentItemModel, IntSize?) -> Unit,
    onContentDismissed: ((ContentItemModel) -> Unit)?
) {
    when (mpuModel.layoutType) {
        LayoutItemTypeModel.DOUBLE_CARD -> EditorialDoubleCardLayout(
            mpuModel,
            contentSize,
            onMpuEditorialClick,
            onContentDismissed
        )

        // Custom banners use an overload that takes only the model and the click callback, so
        // contentSize and onContentDismissed are dropped on this branch. Every other layout type
        // falls through to the overload that takes all four arguments.
        LayoutItemTypeModel.CUSTOM_BANNER -> EditorialCarouselLayout(mpuModel, onMpuEditorialClick)
        else -> EditorialCarouselLayout(mpuModel, contentSize, onMpuEditorialClick, onContentDismissed)
    }
}
