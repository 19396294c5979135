/*
 * Gathers fixed sizes and colours for the clock, shortcut and widget sheets, plus helpers for
 * drawable images and icon backgrounds. circleBackground insets the icon by half of padding, so
 * padding 16dp on a 40dp circle leaves a 24dp icon. The image loader reaches composables through
 * LocalCoilImageLoaderProvider, which has no default. A provider, such as the one from
 * rememberCoilImageLoaderProvider, must be set above any reader, or the read fails.
 */
package com.lanvora.headlines.v2.core.ui.resources

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.imageLoader

/** The clock sheet's dimensions. */
object ClockSheetDimens {
    val titleBottomPadding = 16.dp
    val sheetHorizontalPadding = 16.dp
    val regularSpacing = 12.dp
    val optionsTopPadding = 12.dp
    val selectedBorderWidth = 2.dp
    val borderWidth = 1.dp
    val optionHorizontalPadding = 4.dp
    val clockTopSpacing = 24.dp
    val clockBottomSpacing = 30.dp
    val labelBottomPadding = 8.dp
}

/**
 * Aliases for the singleton object, so callers can write dimens.x; both names point to the same
 * instance.
 */
val dimens: ClockSheetDimens = ClockSheetDimens

/** The shortcut and widget sheets' dimensions. */
object CustomizationSheetDimensions {
    val titleSpacing = 16.dp
    val contentSpacing = 12.dp
    val edgeSpacing = 12.dp
    val itemSpacing = 6.dp
    val cornerRadius = 12.dp
    val borderThick = 2.dp
    val borderThin = 1.dp
    val largeSpacing = 16.dp
    val mediumSpacing = 8.dp
    val badge = 12.dp
    val borderLarge = 2.dp
    val borderSmall = 1.dp
    val cornerRadiusLarge = 12.dp
    val actionIconSpacing = 8.dp
    val actionIconSize = 40.dp
}

val dimensions: CustomizationSheetDimensions = CustomizationSheetDimensions

val TextPrimary = Color.White
/**
 * Both properties would compile to a getTextPrimary getter on the JVM, and this name keeps the two
 * from clashing.
 */
@get:JvmName("getTextPrimaryOfWidgets")
val textPrimary = Color.White
val primaryTextColor = Color.White
val white = Color.White

/** An image drawn from the drawable resource [drawable]. */
@Composable
fun DrawableImage(
    @DrawableRes drawable: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    // Passes everything straight to Image; painterResource takes both bitmap and vector drawables.
    Image(
        painter = painterResource(drawable),
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = colorFilter,
    )
}

/** A [color]ed circle of [size] behind an icon inset by [padding]. */
fun Modifier.circleBackground(padding: Dp, size: Dp, color: Color): Modifier =
    this.size(size).background(color, CircleShape).padding(padding / 2)

/** A [color]ed square of [size] with corners of [cornerRadius] behind an icon. */
fun Modifier.roundedIconBackground(cornerRadius: Dp, size: Dp, color: Color): Modifier =
    this.size(size).background(color, RoundedCornerShape(cornerRadius))

/** The image loader the lock screen's images are loaded with. */
class CoilImageLoaderProvider(val coilImageLoader: ImageLoader)

/**
 * Reading this with no provider above calls error, which throws IllegalStateException during
 * composition. Because the local is static, a new provider value recomposes everything under it.
 */
val LocalCoilImageLoaderProvider = staticCompositionLocalOf<CoilImageLoaderProvider> {
    error("No image loader provided")
}

/** The application's image loader, to provide as [LocalCoilImageLoaderProvider]. */
@Composable
fun rememberCoilImageLoaderProvider(): CoilImageLoaderProvider = CoilImageLoaderProvider(LocalContext.current.imageLoader)
