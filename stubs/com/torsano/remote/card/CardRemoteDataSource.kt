// Stand-in (stories SDK, not served): fetches card collections (through the given fetcher) and
// keeps the viewed and liked card ids in memory.
package com.torsano.remote.card

import com.torsano.domain.entities.card.CardCollection
import com.torsano.domain.repository.CardRepository
import java.util.concurrent.ConcurrentHashMap

class CardRemoteDataSource(private val fetcher: suspend (String) -> CardCollection?) : CardRepository {
    private val viewed: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val liked: MutableSet<String> = ConcurrentHashMap.newKeySet()

    suspend fun fetchCollection(collectionId: String): CardCollection? = fetcher(collectionId)

    fun getViewedCardIds(): Set<String> = viewed

    fun getLikedCardIds(): Set<String> = liked

    fun addViewedCardIds(cardIds: Set<String>) {
        viewed.addAll(cardIds)
    }

    fun addLikedCardIds(cardIds: Set<String>) {
        liked.addAll(cardIds)
    }
}
