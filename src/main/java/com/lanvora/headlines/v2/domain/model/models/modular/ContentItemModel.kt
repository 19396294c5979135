package com.lanvora.headlines.v2.domain.model.models.modular

/**
 * The kind of content a modular item carries; the feed reorderer keys restricted items by it.
 */
sealed class ContentItemModel {
    class SponsoredItemModel(val tortaLio: TortaLioModel = TortaLioModel()) : ContentItemModel()

    class TikTokItemModel : ContentItemModel()

    /** A smarticle: one story told from its [articles]. */
    class SmarticleItemModel(val articles: List<com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel> = emptyList()) : ContentItemModel()

    /** A video. */
    class VideoItemModel : ContentItemModel()

    /** A Storyteller story, opened by its [storyId] in its [collectionId]'s row. */
    data class StoryTellerItemModel(val storyId: String, val collectionId: String = "") : ContentItemModel()

    /** An article of the discovery feed or a category page. */
    data class ArticleItemModel(val details: com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel) : ContentItemModel()

    /** A topic chip; not shown as a card. */
    class ChipItemModel : ContentItemModel()
}

/** The sponsor's ad-choices link of sponsored content; blank when it has none. */
data class TortaLioModel(val url: String = "")
