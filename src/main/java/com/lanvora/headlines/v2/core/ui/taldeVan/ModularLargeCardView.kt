/*
 * Draws a large, clickable news card for a backend content item: a rounded, lightly tinted and
 * bordered column holding a cropped image, a title and a chip with the source name. The public
 * ModularLargeCardView only unwraps the item model and forwards everything to the private
 * ModularLargeCardBackendItem. That function turns the item's variant into a details model,
 * returns early with nothing drawn when no card applies, and keeps a separate state slot that the
 * press handler fills and the click handler reads.
 */
package com.lanvora.headlines.v2.core.ui.taldeVan

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ChipView
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.contentTextView
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.ImageView
import com.lanvora.headlines.v2.core.ui.resources.borderWidth
import com.lanvora.headlines.v2.core.ui.resources.withAlphaPercent
import com.lanvora.headlines.v2.core.ui.resources.large
import com.lanvora.headlines.v2.core.ui.resources.spacingExtraSmall
import com.lanvora.headlines.v2.core.ui.resources.spacingLarge
import com.lanvora.headlines.v2.core.ui.resources.spacingMedium
import com.lanvora.headlines.v2.core.ui.utils.clipOnPress
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel
import com.lanvora.headlines.v2.domain.model.models.modular.BackendContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.toDetailsModel

@Composable
private fun ModularLargeCardBackendItem(
    modifier: Modifier,
    model: BackendContentItemModel,
    onItemClick: (ContentDetailsModel?) -> Unit
) {
    // The variant decides both whether a card is drawn and where the image, title and source come
    // from.
    val modularModel = model.variant
    // Chip items are not shown as large cards.
    if (modularModel is ContentItemModel.ChipItemModel) return
    // Keyed on model, so the details are rebuilt only when a different item arrives; a null result
    // ends composition here and leaves an empty slot.
    val details = remember(model) { modularModel.toDetailsModel() } ?: return
    // Unkeyed, so this slot survives recomposition and is not reset when model changes; it starts
    // at null.
    val contentDetailsModel: MutableState<ContentDetailsModel?> = remember { mutableStateOf<ContentDetailsModel?>(null) }

    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .clip(RoundedCornerShape(AppTheme.dimensions.spacingLarge))
            .background(color = Color.Black.withAlphaPercent(5f))
            .border(
                width = borderWidth,
                color = Color.Black.withAlphaPercent(10f),
                shape = RoundedCornerShape(AppTheme.dimensions.spacingLarge)
            )
            .clipOnPress {
                // Stores whatever the press callback supplies, so a later click can report it.
                contentDetailsModel.value = it
            }.clickable { onItemClick(contentDetailsModel.value) },
        verticalArrangement = Arrangement.Top,
    ) {
        // The 230.dp height includes the top padding, so the image area is 230.dp minus
        // spacingMedium tall.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(230.dp)
                .padding(
                    top = AppTheme.dimensions.spacingMedium,
                    start = AppTheme.dimensions.spacingMedium,
                    end = AppTheme.dimensions.spacingMedium
                )
        ) {
            // Crop scaling fills the rounded box without letterboxing; the empty string is passed
            // as the content description, and a local drawable is given as the placeholder.
            ImageView(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(AppTheme.dimensions.spacingMedium)),
                details.imageUrl,
                "",
                placeHolder = R.drawable.image_fail_placeholder,
                contentScale = ContentScale.Crop
            )
        }

        // Title text uses the large font size and the same side padding as the image above it.
        contentTextView(
            details.title,
            Modifier.padding(
                top = AppTheme.dimensions.spacingSmall,
                start = AppTheme.dimensions.spacingMedium,
                end = AppTheme.dimensions.spacingMedium
            ),
            FontSize.large
        )

        // When toDetailsModel returns null, the chip is skipped and the column ends after the
        // title.
        modularModel.toDetailsModel()?.let {
            ChipView(
                Modifier.padding(
                    top = AppTheme.dimensions.spacingExtraSmall,
                    start = AppTheme.dimensions.spacingMedium,
                    bottom = AppTheme.dimensions.spacingSmall
                ),
                it.source.name
            )
        }
    }
}

@Composable
fun ModularLargeCardView(
    modifier: Modifier,
    model: TaldeVanItemModel.BackendItemModel,
    onItemClick: (ContentDetailsModel?) -> Unit
) {
    // Only the wrapped itemModel is passed on; the modifier and click callback go through
    // unchanged.
    ModularLargeCardBackendItem(model = model.itemModel, onItemClick = onItemClick, modifier = modifier)
}
