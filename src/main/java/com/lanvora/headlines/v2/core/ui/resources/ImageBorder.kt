package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A thin round border around an image of the given size. */
fun Modifier.imageBorder(size: Dp, color: Color): Modifier = border(1.dp, color, RoundedCornerShape(size / 2))
