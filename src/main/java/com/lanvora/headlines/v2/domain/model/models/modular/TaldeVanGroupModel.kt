package com.lanvora.headlines.v2.domain.model.models.modular

/** How a group of the modular feed lays out its items. */
enum class TaldeVanGroupLayoutType {
    LAYOUT_TYPE_SINGLE_CARD,
    LAYOUT_TYPE_DOUBLE_CARD,
    LAYOUT_TYPE_TRIPLE_CARD,
}

/** A group's title row. */
data class TaldeVanGroupHeader(val title: String, val iconUrl: String)

/** The button at the end of a group's title row; [icon] takes the place of [text] when set. */
data class TaldeVanGroupMoreButton(val text: String, val icon: String?, val backgroundColors: List<String>)

/** One block of the modular feed: a titled group of items over its background colours (ARGB). */
data class TaldeVanGroupModel(
    val id: String,
    val header: TaldeVanGroupHeader,
    val layoutType: TaldeVanGroupLayoutType,
    val backgroundColors: List<Int>,
    val items: List<TaldeVanItemModel>,
    val moreButton: TaldeVanGroupMoreButton? = null,
)
