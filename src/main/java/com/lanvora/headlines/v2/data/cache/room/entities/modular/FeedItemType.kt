package com.lanvora.headlines.v2.data.cache.room.entities.modular

/** What a cached modular feed row holds; stored by its constant name. */
enum class FeedItemType {
    TaldeVanItem,
    TaldeVanGroup,
}
