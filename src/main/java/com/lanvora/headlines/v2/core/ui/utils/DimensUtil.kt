/*
 * Produces sp values that ignore the user's font scale. It treats the number as dp and converts
 * that to sp with the current density, then applies this to a TextStyle's size, letter spacing and
 * line height.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun getDpAsNonScaledSp(dp: Int) = with(LocalDensity.current) { dp.dp.toSp() }

@Composable
fun getNonScaledSp(sp: TextUnit) = with(LocalDensity.current) {
    when {
        // Values that are not sp, such as em or Unspecified, pass through unchanged.
        sp.isSp -> sp.value.dp.toSp()
        else -> sp
    }
}

@Composable
fun TextStyle.withNonScaledSp() = this.copy(
    fontSize = getNonScaledSp(this.fontSize),
    letterSpacing = getNonScaledSp(this.letterSpacing),
    lineHeight = getNonScaledSp(this.lineHeight),
)
