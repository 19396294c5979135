/*
 * Draws one fixed-size lockscreen block card for a modular group. The rounded, bordered surface
 * stacks three layers: a background picked by the group's layout type, a content background that
 * gets the text colour and the cached bitmap, and a column holding the header row, an 8dp gap and
 * the caller's content. Double and triple layouts paint a gradient from the group's integer
 * colours. Single layouts show the first backend item's image instead. The header's more button
 * sends MoreButtonClicked, carrying the whole group model, through the doAction callback.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.RemoteImage
import com.lanvora.headlines.v2.core.ui.resources.cardBorderWidth
import com.lanvora.headlines.v2.core.ui.resources.rememberCachedImagePainter
import com.lanvora.headlines.v2.core.ui.resources.withAlpha
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupLayoutType
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.features.lockscreen.modular.R
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.resources.headerTitleHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.blockItemCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.blockItemHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.blockItemWidth

const val DISCOVERY_CARD_BUTTON_CONTENT_DESC = "More"
/**
 * These content descriptions label the header icon and the single-card image below for
 * accessibility.
 */
const val DISCOVERY_CARD_WIDGET_DESC = "Widget icon"
const val DISCOVER_FULL_SIZE_CARD_IMAGE_DESCR = "Card image"

/**
 * Every card has the same size, no matter the layout type. textColorBlack only picks Black or
 * White for ModuleDiscoveryContentBackground, and cacheBitmap may be null. The slot lambda runs in
 * the inner Column's scope, so its children stack under the header.
 */
@Composable
internal fun BlockModularItem(
    model: TaldeVanGroupModel,
    cacheBitmap: ImageBitmap?,
    doAction: (DiscoverCardsMachine.Action) -> Unit,
    textColorBlack: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {

    // The transparent surface colour lets only the layered backgrounds show. The clip and the
    // border share one rounded shape, so the border follows the clipped corners.
    Surface(
        modifier = Modifier
            .width(blockItemWidth)
            .height(blockItemHeight)
            .run {
                clip(RoundedCornerShape(blockItemCornerRadius))
            }
            .run {
                border(cardBorderWidth, Color.White.withAlpha(10f), RoundedCornerShape(blockItemCornerRadius))
            },
        color = Color.Transparent
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // A Box draws its children in order. The layout background goes first, the content
            // background lies on top of it, and the header column comes last, above both.
            Box {
                ModularBlockBackground(model)
                ModuleDiscoveryContentBackground(if (textColorBlack) Color.Black else Color.White, cacheBitmap)
                Column {
                    ModularBlockHeader(
                        modifier = Modifier,
                        model = model,
                        doAction = doAction
                    )

                    // A full-width spacer has no height of its own, so the bottom padding is its
                    // whole height. That gives an 8dp gap between the header and the content.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .run {
                                padding(bottom = 8.dp)
                            })
                    content()
                }
            }
        }
    }
}

/**
 * Paints a semi-transparent black base, then lays the group colours over it, reading each Int as
 * an ARGB value. Two or more colours make a linear gradient, which by Compose default runs from
 * the top-left to the bottom-right corner. Exactly one colour gives a flat fill. An empty list
 * leaves only the dark base.
 */
@Composable
fun GradientBackground(
    list: List<Int>
) {
    Box(
        Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(blockItemCornerRadius))
            .background(
                color = Color(0xB3000000)
            )
            .then(
                if (list.size > 1) {
                    Modifier.background(
                        Brush
                            .linearGradient(
                                list.map { Color(it) }
                            )
                    )
                } else if (list.size == 1) {
                    Modifier.background(Color(list.first()))
                } else {
                    Modifier
                }
            )
    )

}

/**
 * Background layouts other than double, triple and single draw nothing here. The card is then left
 * with the content background and the surface border.
 */
@Composable
fun ModularBlockBackground(
    model: TaldeVanGroupModel
) {
    when (model.layoutType) {
        TaldeVanGroupLayoutType.LAYOUT_TYPE_DOUBLE_CARD,
        TaldeVanGroupLayoutType.LAYOUT_TYPE_TRIPLE_CARD ->
            GradientBackground(model.backgroundColors)

        // Single cards show the backend item's image; anything else (or no item) falls back to the gradient
        TaldeVanGroupLayoutType.LAYOUT_TYPE_SINGLE_CARD ->
            model.items.firstOrNull().let { firstItem ->
                if (firstItem is TaldeVanItemModel.BackendItemModel) {
                    // A backend item with an empty imageUrl draws no background at all. The
                    // gradient fallback is used only when the first item is missing or isn't a
                    // backend item.
                    firstItem.itemModel.takeIf { it.imageUrl.isNotEmpty() }?.let {
                        // The painter is asked to cache the image and gets a placeholder drawable
                        // as its default. The same Crop scale is passed to both the painter and
                        // the Image, so the picture fills the card and the overflow is cut off by
                        // the rounded clip.
                        Image(
                            painter = rememberCachedImagePainter(
                                imageUrl = it.imageUrl,
                                contentScale = ContentScale.Crop,
                                isCacheImage = true,
                                defaultDrawableResId = R.drawable.image_fail_placeholder
                            ),
                            contentDescription = DISCOVER_FULL_SIZE_CARD_IMAGE_DESCR,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxSize()
                                .run {
                                    clip(RoundedCornerShape(blockItemCornerRadius))
                                }
                        )
                    }
                } else {
                    GradientBackground(model.backgroundColors)
                }
            }

        else -> Unit
    }
}

/**
 * The header is a single row with a fixed height. It has larger padding at the start than at the
 * top or end, and holds an optional icon, the title, flexible space and an optional more button.
 */
@Composable
private fun ModularBlockHeader(
    modifier: Modifier,
    model: TaldeVanGroupModel,
    doAction: (DiscoverCardsMachine.Action) -> Unit
) {
    Row(
        modifier
            .run {
                padding(
                    top = AppTheme.dimensions.paddingMedium,
                    start = AppTheme.dimensions.paddingLarge,
                    end = AppTheme.dimensions.paddingMedium
                )
            }
            .run {
                height(AppTheme.dimensions.headerHeight)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is shown only when iconUrl isn't empty. The title keeps its small start padding
        // either way, so without an icon it sits slightly inside the row's start padding.
        if (model.header.iconUrl.isNotEmpty())
            RemoteImage(
                model = model.header.iconUrl,
                contentDescription = DISCOVERY_CARD_WIDGET_DESC,
                modifier = Modifier
                    .size(AppTheme.dimensions.paddingLarge)
                    .align(Alignment.CenterVertically)
            )
        // The title gets a fixed height, and wrapContentHeight then centres the measured text
        // inside that height. This keeps different fonts level with the icon.
        Text(
            text = model.header.title,
            modifier = Modifier
                .run {
                    padding(start = AppTheme.dimensions.paddingSmall)
                }
                .run {
                    height(headerTitleHeight)
                }
                .align(Alignment.CenterVertically)
                .run {
                    wrapContentHeight(Alignment.CenterVertically)
                },
            color = Color.White,
            style = AppTheme.typography.headerTitle
        )
        // The weighted spacer takes up all the width that is left, which pushes the more button to
        // the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The button appears only when moreButton is present and its text isn't empty. That text
        // check holds even when an icon is what gets shown.
        model.moreButton?.let { button ->
            if (button.text.isNotEmpty()) {
                val buttonBackgroundColors = button.backgroundColors
                // Keying remember on the model and doAction keeps the same click lambda across
                // recompositions until either one changes.
                Button(
                    onClick = remember(model, doAction) {
                        {
                            doAction(
                                DiscoverCardsMachine.Action.MoreButtonClicked(
                                    model
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .run {
                            // Button colours arrive as strings for Color.parseColor, unlike the
                            // integer group colours. More than one string gives a gradient pill,
                            // and one string gives a flat pill. With none, the modifier is left as
                            // it is and the Button's own colours show.
                            if (buttonBackgroundColors.size > 1) {
                                background(
                                    brush = Brush
                                        .linearGradient(
                                            buttonBackgroundColors.map { Color(android.graphics.Color.parseColor(it)) }
                                        ),
                                    shape = CircleShape
                                )
                            } else if (buttonBackgroundColors.size == 1) {
                                background(
                                    Color(android.graphics.Color.parseColor(buttonBackgroundColors.first())),
                                    CircleShape
                                )
                            } else {
                                this
                            }
                        }
                        .height(AppTheme.dimensions.headerHeight),
                    shape = CircleShape,
                    contentPadding = PaddingValues(AppTheme.dimensions.paddingXSmall)
                ) {
                    // A non-null icon string wins over the text. It is drawn as text in the icon
                    // typography, inside a square the size of the large padding.
                    button.icon?.let { icon ->
                        Text(
                            text = icon,
                            modifier = Modifier
                                .size(AppTheme.dimensions.paddingLarge),
                            style = AppTheme.typography.buttonIcon,
                            color = Color.White
                        )
                    } ?: run {
                        // When there is no icon, the label text fills the header height and is
                        // centred horizontally.
                        Text(
                            text = button.text,
                            modifier = Modifier
                                .height(AppTheme.dimensions.headerHeight),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.buttonText,
                            color = Color.White
                        )

                    }
                }
            }
        }
    }
}
