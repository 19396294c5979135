package com.lanvora.headlines.v2.core.ui.resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/* The names the modular cards (discovery feed, category page) read the theme under. */

val Dimensions.spacingExtraSmall: Dp get() = extraSmall
val Dimensions.spacingMedium: Dp get() = medium
val Dimensions.spacingLarge: Dp get() = large
val Dimensions.cardSpacing: Dp get() = medium
val Dimensions.screenPadding: Dp get() = medium

val FontSize.large: TextUnit get() = 20.sp
val FontSize.medium: TextUnit get() = 16.sp

/** The light background of the discovery screen and the category page. */
val BackgroundColor = Color(0xFFF4F4F6)

/** The width of the cards' outlines. */
val borderWidth: Dp = 1.dp

fun Color.withAlphaPercent(percent: Float): Color = withAlpha(percent)

/** An image from [url], cropped or fitted by [contentScale], showing [placeHolder] until it loads and if it fails. */
@Composable
fun ImageView(modifier: Modifier, url: String, contentDescription: String?, @DrawableRes placeHolder: Int, contentScale: ContentScale) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = painterResource(placeHolder),
        error = painterResource(placeHolder),
        contentScale = contentScale,
    )
}

/** The theme's spacing, under the name the feed's cards read it. */
val AppTheme.spacing: Dimensions
    @Composable
    @androidx.compose.runtime.ReadOnlyComposable
    get() = dimensions

val Dimensions.cardHorizontalPadding: Dp get() = small
val Dimensions.cardBottomPadding: Dp get() = small
val Dimensions.titleTopPadding: Dp get() = extraSmall

val Typography.title: androidx.compose.ui.text.TextStyle get() = h5

val FontSize.small: TextUnit get() = 14.sp
val FontSize.xsmall: TextUnit get() = 12.sp
val FontSize.smallCardTitle: TextUnit get() = 14.sp

/** The background of a chip, such as the customize card's button. */
val ChipColor = Color.White

/** The colours the feed's cards take from the theme. */
object ModularColors {
    val splashGradientFirst: Color = gradientColor
    val chip: Color = ChipColor
}

val AppTheme.colors: ModularColors get() = ModularColors

/** The sizes of the feed's small cards and of the sponsor logo on them. */
val CommonRes.smallCardWidth: Dp get() = 160.dp
val CommonRes.smallCardHeight: Dp get() = 200.dp
val CommonRes.cardCornerRadius: Dp get() = 16.dp
val CommonRes.tortaLioLogoSize: Dp get() = 24.dp
val CommonRes.tortaLioCornerRadius: Dp get() = 8.dp
