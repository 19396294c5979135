package com.lanvora.headlines.v2.features.lockscreen.model.models.contents

/** An ad delivered as markup (HTML/MRAID) by the valuation engine, drawn in a web view. */
data class MarkupAdModel(
    val markup: String,
    val width: Int,
    val height: Int,
)
