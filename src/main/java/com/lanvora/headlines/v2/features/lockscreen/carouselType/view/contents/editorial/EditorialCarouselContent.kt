/*
 * Draws one editorial banner row. A fixed-width text column holds the item's title above its
 * source, followed by a spacer and a square image with rounded corners that Coil loads
 * asynchronously. It only reads the model and keeps no state, and it attaches no click or dismiss
 * handling.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.editorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import coil.compose.rememberAsyncImagePainter

import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.placeholderColor
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.ReaperTypesEditorialHeadlineTextContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.ReaperTypesEditorialImageAttributionTextContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.columnWidth
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.customContentImageCornerSize
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.customContentImageWidth
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.view.rememberImageRequest

@Composable
fun EditorialCustomBannerCarouselContent(mpuModel: ContentItemModel) {
    Row(
        modifier = Modifier.padding(horizontal = AppTheme.dimensions.smallSpace, vertical = AppTheme.dimensions.mediumSpace),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The text column has a fixed width, so its size does not depend on text length. With a
        // fixed spacer and a fixed image beside it, the centred row always has the same total
        // width and the image sits at the same offset.
        Column(modifier = Modifier.width(columnWidth)) {
            ReaperTypesEditorialImageAttributionTextContent(mpuModel.title)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.minSize))
            // The source text sits in its own vertically centred row, and the end padding keeps it
            // back from the column's right edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                ReaperTypesEditorialHeadlineTextContent(
                    modifier = Modifier.padding(end = AppTheme.dimensions.mediumSpace),
                    text = mpuModel.source
                )
            }
        }
        Spacer(modifier = Modifier.width(AppTheme.dimensions.itemSpace))
        // The image is a square with customContentImageWidth on each side. The clip comes before
        // the background, so the placeholder colour behind the picture also gets rounded corners;
        // that colour shows until the image draws or if loading fails. Crop fills the square and
        // trims the overflow instead of letterboxing.
        Image(
            painter = rememberAsyncImagePainter(
                model = rememberImageRequest(mpuModel.imageUrl),
                contentScale = ContentScale.Crop
            ),
            contentDescription = "Custom Editorial Content Image",
            modifier = Modifier
                .size(customContentImageWidth)
                .clip(shape = RoundedCornerShape(customContentImageCornerSize))
                .background(color = placeholderColor),
            contentScale = ContentScale.Crop
        )
    }
}
