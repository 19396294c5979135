/*
 * Renders a button label inside a RowScope, choosing the text style from the kind fixed at
 * construction. The instance is called like a function through invoke.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.utils.withNonScaledSp

// Label content of text buttons; kind selects the rounded button or the dialog button style.
class ButtonLabelLambda(private val text: String, private val color: Color, private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Kind 0 is the only special case. Every other value falls to the else branch, which uses
        // the theme's button style and no alignment.
        when (kind) {
            0 -> {
                // with(scope) is needed because align(Alignment.Vertical) is a RowScope modifier,
                // reachable only inside the row's scope.
                with(scope) {
                    // Line height is forced to FontSize.button before withNonScaledSp is applied.
                    Text(
                        text = text,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = color,
                        style = MaterialTheme.typography.A()
                            .copy(fontWeight = FontWeight.g(), lineHeight = FontSize.button)
                            .withNonScaledSp()
                    )
                }
            }
            else -> Text(
                text = text,
                color = color,
                style = AppTheme.typography.button.copy()
            )
        }
    }
}
