package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * While [visible], covers the node with a placeholder: [backgroundColor] with a [color] block in
 * its middle, in place of the content; otherwise the content draws as usual.
 */
fun Modifier.placeholder(visible: Boolean, color: Color, backgroundColor: Color): Modifier =
    if (!visible) this else this
        .background(backgroundColor)
        .padding(16.dp)
        .background(color)
        .drawWithContent { }
