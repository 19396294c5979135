package com.lanvora.headlines.v2.core.utils.model

/** A size in pixels. */
data class Size(val width: Int, val height: Int)
