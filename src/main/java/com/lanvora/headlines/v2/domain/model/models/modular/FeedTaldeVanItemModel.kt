package com.lanvora.headlines.v2.domain.model.models.modular

/**
 * One entry of the modular lock-screen feed.
 */
sealed class FeedTaldeVanItemModel {
    data class FeedTaldeVanItem(
        val taldeVanItemModel: TaldeVanItemModel,
        val isPlaceholder: Boolean = false,
    ) : FeedTaldeVanItemModel()
}
