/*
 * Draws a fixed-size, clickable card for a TikTok item. From bottom to top it layers a cropped
 * background image loaded from the item's URL, a gradient overlay, a logo in the top-end corner,
 * and a bottom-anchored column. The column shows the like count above a title of up to three
 * lines. The background image is marked as a haze source on a remembered haze state, so haze
 * effects that share that state can use it. The like count is formatted once for each likes value,
 * not on every recomposition.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.DrawableImage
import com.lanvora.headlines.v2.core.ui.resources.UrlImage
import com.lanvora.headlines.v2.core.ui.resources.colorWithAlpha
import com.lanvora.headlines.v2.core.ui.resources.imageBackgroundColor
import com.lanvora.headlines.v2.core.ui.resources.titleTextColor
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.modular.R
import com.lanvora.headlines.v2.features.lockscreen.view.resources.tikTokCardHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.tikTokCardWidth
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.toReadableNumber
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

/**
 * Box draws its children in declaration order, so later children sit on top of the image. The
 * click modifier is on the Box itself, so a tap anywhere on the card calls onItemClicked.
 */
@Composable
fun TikTokVerticalCard(
    model: ContentItemModel.TikTokItemModel,
    isAutoScroll: Boolean,
    onItemClicked: () -> Unit,
) {
    // Passing isAutoScroll to rememberHazeState is the only way this card uses that flag.
    val hazeState = rememberHazeState(isAutoScroll)
    // Keyed on the likes value, so the readable string is rebuilt only when the count changes.
    val readableLikeNumber = remember(model.stats.likes) {
        model.stats.likes.toReadableNumber()
    }
    Box(
        modifier = Modifier
            .width(tikTokCardWidth)
            .height(tikTokCardHeight)
            .clickable(onClick = onItemClicked),
    ) {
        //Bg image from url
        UrlImage(
            modifier = Modifier
                .background(imageBackgroundColor)
                .fillMaxSize()
                .hazeSource(hazeState),
            uri = model.content.imageUrl,
            contentDescription = null,
            placeholder = R.drawable.tik_tok_image_fail_placeholder,
            contentScale = ContentScale.Crop,
        )

        //Gradient overlay
        GradientOverlay()

        //Tiktok logo
        DrawableImage(
            drawableId = R.drawable.ic_tiktok,
            contentDescription = null,
            modifier = Modifier
                .padding(all = AppTheme.dimens.spacingMedium)
                .align(Alignment.TopEnd)
                .size(AppTheme.dimens.logoSize)
                .clip(RoundedCornerShape(4.8.dp))
        )
        // Title & likes
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.spacingMedium)
                .padding(bottom = AppTheme.dimens.spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted, filling spacer takes all the leftover height inside the bounded card.
            // This pushes the likes row and the title to the bottom. Without it they would sit at
            // the top because of Arrangement.Top.
            Spacer(modifier = Modifier.weight(weight = 1f, fill = true))

            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The icon centres itself vertically in the row, overriding the row's Top
                // alignment. Its tint uses the same colorWithAlpha call as the count text, so the
                // two always match.
                Icon(
                    painter = painterResource(R.drawable.ic_like),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(12.dp)
                        .width(10.5.dp),
                    contentDescription = null,
                    tint = colorWithAlpha(
                        color = Color.White,
                        alpha = 70f,
                    )
                )


                // Keeps a small fixed gap between the like icon and the count.
                Spacer(modifier = Modifier.width(AppTheme.dimens.spacingXSmall))

                Text(
                    modifier = Modifier,
                    text = readableLikeNumber,
                    style = AppTheme.typography.labelSmall.copy(
                        color = colorWithAlpha(
                            color = Color.White,
                            alpha = 70f,
                        ),
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }

            // Separates the likes row from the title by the same extra-small spacing used inside
            // the row.
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingXSmall))

            // Longer titles are cut with an ellipsis at the end of the third line. A 16.sp line
            // height over 12.sp text caps the title at 3 × 16 = 48 sp tall.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = model.content.title,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.bodySmall.copy(
                    color = titleTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                    lineHeight = 16.sp
                ),
            )
        }
    }
}
