package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

/** Reports the element's bounds in the root each time its layout is placed. */
fun Modifier.onBoundsChanged(onBoundsChanged: (Rect) -> Unit): Modifier =
    onGloballyPositioned { onBoundsChanged(it.boundsInRoot()) }
