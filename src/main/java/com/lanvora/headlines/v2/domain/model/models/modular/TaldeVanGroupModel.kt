package com.lanvora.headlines.v2.domain.model.models.modular

/** How a group of the discovery feed lays out its items. */
enum class TaldeVanGroupType {
    LARGE_CARD,
    SMALL_CARD_CAROUSEL,
}

/** The button after a group's items that opens the group's category page. */
data class MoreButtonModel(
    val text: String,
    val categoryId: String,
    val categoryTitle: String,
)

/** One group (module) of the discovery feed: a heading and its items. */
data class TaldeVanGroupModel(
    val id: String,
    val heading: String,
    val type: TaldeVanGroupType,
    val items: List<TaldeVanItemModel>,
    val moreButton: MoreButtonModel? = null,
)

/** One entry of a feed list, under the [key] the list keeps it by. */
sealed class FeedModularItemModel(val key: String) {
    /** A group of the discovery feed. */
    class GroupItem(val info: com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo) :
        FeedModularItemModel(info.contents.id)

    /** One article of a category page. */
    class ContentItem(val item: TaldeVanItemModel.BackendItemModel, key: String) : FeedModularItemModel(key)
}
