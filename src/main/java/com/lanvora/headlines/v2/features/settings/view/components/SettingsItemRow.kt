/*
 * Renders one tappable settings row: a title with an optional subtitle, an optional trailing arrow
 * and an optional divider, all inside a full-width clickable box. The SettingsStyle argument
 * supplies the text styles and colors and decides whether the arrow and divider appear.
 * AppTheme.dimensions supplies every padding. The enabled flag feeds only the selected semantics,
 * and the test tag goes on the outer box.
 */
package com.lanvora.headlines.v2.features.settings.view.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

import com.lanvora.headlines.v2.core.extensions.empty
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.dividerColor
import com.lanvora.headlines.v2.core.ui.utils.withTag

/**
 * Default tag for the outer box when the caller passes none, so UI tests can find the row.
 */
const val SETTINGS_ROW_TEST_TAG = "SettingsRowTestTag"

/**
 * Clicks call onClick whatever enabled holds, since enabled never reaches the clickable modifier.
 */
@Composable
fun SettingsItemRow(
    title: String,
    subtitle: String = String.empty(),
    enabled: Boolean = false,
    style: SettingsStyle,
    testTag: String = SETTINGS_ROW_TEST_TAG,
    onClick: () -> Unit,
) {
    val dimens = AppTheme.dimensions

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .composed {
                // Reports enabled as the selected state to accessibility services and tests. It
                // changes neither the look nor click handling.
                Modifier.semantics { selected = enabled }
            }.withTag(testTag),
    ) {
        // Start, top and bottom insets come from theme dimensions. Each text line adds its own end
        // padding below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimens.paddingStart,
                    top = dimens.paddingVertical,
                    end = dimens.paddingVertical,
                    bottom = dimens.paddingVertical,
                ),
        ) {
            // Weight 1f gives the text column all the width the arrow leaves, so a long title
            // wraps instead of pushing the arrow out.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    modifier = Modifier.padding(end = dimens.paddingEnd),
                    text = title,
                    style = style.titleStyle(),
                    color = style.textColor(),
                )
                // With the default empty subtitle no second line is composed, so the row is only
                // as tall as the title.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        style = style.subtitleStyle(),
                        color = style.textColor(),
                        modifier = Modifier.padding(end = dimens.paddingEnd),
                    )
                }
            }
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                if (style.showArrow()) {
                    // Tinted with the style's arrow color, so one drawable serves every style.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.padding(start = dimens.iconStartPadding),
                        alignment = Alignment.CenterStart,
                        colorFilter = ColorFilter.tint(style.arrowColor()),
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The divider starts at paddingStart, lining it up with the title text.
            if (style.showDivider()) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = dimens.paddingStart),
                    color = dividerColor(),
                )
            }
        }
    }
}
