/*
 * Draws the inside of a landing list button as one row: a tinted icon loaded from the item's URL,
 * the item's label, a flexible spacer and a tinted right arrow. The constructor fixes the item,
 * flags and styles, and the content is drawn by invoking an instance within a RowScope, such as a
 * button's content slot. The icon, text and arrow all use buttonStyle.contentColor, so that one
 * color restyles the whole button. showAlternateText is read on every draw to pick between the
 * item's two titles.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.core.ui.resources.UrlImage
import com.lanvora.headlines.v2.features.landing.R
import com.lanvora.headlines.v2.features.landing.model.models.ListItemModel

/**
 * iconFlags is passed unchanged to UrlImage and is not read anywhere else here.
 */
class HeadlinesButtonContent(
    private val item: ListItemModel,
    private val buttonStyle: GenericLandingScreenStyle.ButtonStyle,
    private val iconFlags: Int,
    private val showAlternateText: Boolean,
    private val contentStyle: GenericLandingScreenStyle.ContentItemStyle
) {
    /**
     * Renders the content of a button.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Filling the full width gives the weighted spacer free space, which is what pushes the
        // arrow to the end edge; the height wraps the tallest child.
        Row(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(1F),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The URL is loaded through UrlImage with crossfade on, so a changed URL fades from
            // the old image to the new one.
            val startIconRes = item.iconUrl
            // Top and bottom icon padding both use paddingSmall, the same vertical padding as the
            // arrow, so both icons add equal height to the centered row.
            val startIconPadding = AppTheme.dimensions.paddingSmall
            val bottomIconPadding = AppTheme.dimensions.paddingSmall
            // Icon at the start
            UrlImage(
                Modifier
                    .padding(
                        start = AppTheme.dimensions.paddingMedium,
                        top = startIconPadding,
                        bottom = bottomIconPadding
                    )
                    .size(AppTheme.dimensions.iconSize),
                startIconRes,
                "",
                ColorFilter.tint(buttonStyle.contentColor),
                iconFlags,
                crossfade = true
            )

            // Label text after the icon
            val text = if (showAlternateText) item.alternateTitle else item.title

            // Start padding is iconSize rather than a padding dimension, so the gap after the icon
            // equals the icon's width; if iconSize were 24dp, the label would begin 24dp past the
            // icon's end.
            Text(
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.iconSize
                ),
                text = text,
                color = buttonStyle.contentColor,
                style = contentStyle.textStyle
            )

            // Spacer to push the icon on this row to the right
            Spacer(modifier = Modifier.weight(1F))

            // Arrow icon at the end
            ResourceImage(
                R.drawable.ic_arrow_right,
                "",
                Modifier.padding(
                    start = 0.dp,
                    top = AppTheme.dimensions.paddingSmall,
                    end = AppTheme.dimensions.paddingMedium,
                    bottom = AppTheme.dimensions.paddingSmall
                ).size(AppTheme.dimensions.arrowIconSize),
                Alignment.CenterEnd,
                colorFilter = ColorFilter.tint(buttonStyle.contentColor)
            )
        }
    }
}
