package com.lanvora.headlines.v2.domain.model.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.room.entities.chips.ChipEntity

/** The lock screen's chips: fetched from the backend into the cache, read back from it. */
interface ChipsRepository {
    suspend fun fetchChips(): DomainResult<List<ChipEntity>>

    suspend fun getCachedChips(): List<ChipEntity>
}
