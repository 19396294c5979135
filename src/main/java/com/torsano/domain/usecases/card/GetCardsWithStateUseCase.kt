package com.torsano.domain.usecases.card

import com.torsano.domain.entities.card.CardCollection
import com.torsano.domain.entities.card.CardInteractionState
import com.torsano.remote.card.CardRemoteDataSource

/**
 * Retrieves a card collection and enriches it with the local user's
 * interaction state (viewed and liked markers) from [CardRemoteDataSource]'s id sets.
 *
 * The enriched collection is then arranged by [CardLayoutPolicy] according to its card mode.
 */
class GetCardsWithStateUseCase(
    val remoteDataSource: CardRemoteDataSource,
    val layoutPolicy: CardLayoutPolicy,
) {
    /**
     * Returns null when the collection cannot be fetched; otherwise every card carries fresh
     * viewed and liked flags before layout is applied.
     */
    suspend fun getCards(collectionId: String): CardCollection? {
        val collection = remoteDataSource.fetchCollection(collectionId) ?: return null

        val cardsWithStatus =
            collection.cards.map { card ->
                val isViewed = remoteDataSource.getViewedCardIds().contains(card.id)
                // Both id sets are read again for every card, so a collection of n cards makes 2n
                // set lookups against the data source.
                val isLiked = remoteDataSource.getLikedCardIds().contains(card.id)
                // Copies each card rather than mutating it, so the fetched collection keeps its
                // original interaction state.
                card.copy(
                    interactionState =
                        CardInteractionState(
                            isViewed = isViewed,
                            isLiked = isLiked,
                        ),
                )
            }

        val collectionWithMode = collection.copy(cards = cardsWithStatus)

        // Layout runs after enrichment, so the policy sees the viewed and liked flags.
        return layoutPolicy.mapToModeCollection(collectionWithMode)
    }
}
