/*
 * Draws the sponsor's info icon as a tappable logo of a fixed size, clipped to a shape over a
 * background colour. It is tinted white on a dark theme and black otherwise, and a tap runs a
 * TortaLioAction built from the callback and the config.
 */
package com.lanvora.headlines.v2.core.ui.sponsored

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.tortalio.TortaLioAction
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.domain.model.models.ad.TortaLioConfigModel

/** The sponsor's ad-choices logo; a click hands [config] to [onTortaLioLogoClick]. */
@Composable
fun TortaLioLogo(
    modifier: Modifier,
    config: TortaLioConfigModel,
    backgroundColor: Color,
    logoSize: Dp,
    shape: Shape,
    onTortaLioLogoClick: (TortaLioConfigModel) -> Unit,
) {
    // Keyed on both config and callback, so the action is rebuilt only when one of them changes.
    val onClick = remember(config, onTortaLioLogoClick) { TortaLioAction(onTortaLioLogoClick, config, 0) }
    // Size is applied before clip and background, so the shape and its colour cover exactly
    // logoSize.
    Image(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = "Ad choices",
        colorFilter = ColorFilter.tint(if (config.isDarkTheme) Color.White else Color.Black),
        modifier = modifier.size(logoSize).clip(shape).background(backgroundColor).clickable { onClick.invoke() },
    )
}
