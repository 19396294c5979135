package com.lanvora.headlines.v2.domain.model.models.modular

/** How a group of the modular lock screen lays out its items. */
enum class TaldeVanGroupLayoutType {
    LAYOUT_TYPE_SINGLE_CARD,
    LAYOUT_TYPE_DOUBLE_CARD,
    LAYOUT_TYPE_TRIPLE_CARD,
}

/** How a group of the discovery feed lays out its items. */
enum class TaldeVanGroupType {
    LARGE_CARD,
    SMALL_CARD_CAROUSEL,
    MEDIUM_VERTICAL_CARD_CAROUSEL,
}

/** A group's title row. */
data class TaldeVanGroupHeader(val title: String, val iconUrl: String)

/**
 * The button after a group's items: on the discovery feed it opens the group's category page; on the
 * lock screen's blocks [icon] takes the place of [text] when set.
 */
data class MoreButtonModel(
    val text: String,
    val categoryId: String = "",
    val categoryTitle: String = "",
    val icon: String? = null,
    val backgroundColors: List<String> = emptyList(),
)

/** One group (module, block) of the modular feed: a titled group of items over its background colours (ARGB). */
data class TaldeVanGroupModel(
    val id: String,
    val header: TaldeVanGroupHeader,
    val items: List<TaldeVanItemModel>,
    val type: TaldeVanGroupType = TaldeVanGroupType.LARGE_CARD,
    val layoutType: TaldeVanGroupLayoutType = TaldeVanGroupLayoutType.LAYOUT_TYPE_TRIPLE_CARD,
    val backgroundColors: List<Int> = emptyList(),
    val moreButton: MoreButtonModel? = null,
) {
    /** The group's title. */
    val heading: String get() = header.title
}

/** One entry of a feed list, under the [key] the list keeps it by. */
sealed class FeedModularItemModel(val key: String) {
    /** A group of the discovery feed. */
    class GroupItem(val info: com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo) :
        FeedModularItemModel(info.contents.id)

    /** One article of a category page. */
    class ContentItem(val item: TaldeVanItemModel.BackendItemModel, key: String) : FeedModularItemModel(key)
}
