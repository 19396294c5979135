/*
 * Renders a row with a fixed title and an optional secondary label on the left, a switch on the
 * right, and an inset divider below. The switch's checked state lives only inside this composable
 * and starts false. Every toggle updates that state first, then passes the new value to
 * onCheckedChange. The caller cannot set the initial or current state, only observe changes.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.dividerColor
import com.lanvora.headlines.v2.core.ui.resources.primaryTextColor
import com.lanvora.headlines.v2.core.ui.resources.secondaryTextColor
import com.lanvora.headlines.v2.core.ui.utils.withTag

class ToggleRowContent(
    val label: String,
    val onCheckedChange: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Suppress("LambdaParameterInRestartableEffect")
    @Composable override operator fun invoke() {
        // This is remembered per composition. It survives recomposition but resets to false when
        // the row leaves and re-enters composition.
        var checked by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.g()
        ) {
            // Tagged for tests. The switch carries its own tag, so each can be found separately.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.j())
                    .withTag("ToggleRowTestTag"),
                verticalAlignment = Alignment.i(),
                horizontalArrangement = Arrangement.d(),
            ) {
                // Together with the switch's 0.15 weight, this column takes 85% of the row width.
                // fillMaxWidth only fills the share that the weight gives it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.contentPadding)
                        .weight(0.85f),
                    verticalArrangement = Arrangement.g(),
                    horizontalAlignment = Alignment.k(),
                ) {
                    // The title is fixed text. Only the line below it depends on label.
                    Text(
                        text = "Online Plus News",
                        modifier = Modifier.padding(end = AppTheme.dimens.itemSpacing),
                        color = primaryTextColor(),
                        style = AppTheme.typography.body
                    )

                    // An empty label drops the second line entirely instead of leaving a blank
                    // line of text.
                    if (label.isNotEmpty()) {
                        Text(
                            text = label,
                            modifier = Modifier.padding(end = AppTheme.dimens.itemSpacing),
                            color = secondaryTextColor(),
                            style = AppTheme.typography.body
                        )
                    }
                }

                // Toggle
                Switch(
                    checked = checked,
                    onCheckedChange = { checked = it; onCheckedChange(it) },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = AppTheme.dimens.itemSpacing)
                        .weight(0.15f)
                        .withTag("ToggleTestTag"),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.c(),
                        checkedBorderColor = Color.h(),
                    )
                )
            }

            // Inset at the start by the same content padding as the text, so the divider lines up
            // with the title rather than the row edge.
            HorizontalDivider(
                modifier = Modifier
                    .padding(start = AppTheme.dimens.contentPadding)
                    .fillMaxWidth()
                    .height(AppTheme.dimens.dividerHeight),
                color = dividerColor()
            )
        }
    }
}
