package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.graphics.Color

/** The ground of a slot's placeholder while its content loads. */
val placeholderBackground = Color(0xFF37474F)
