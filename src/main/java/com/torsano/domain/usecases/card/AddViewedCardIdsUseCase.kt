package com.torsano.domain.usecases.card

import com.torsano.domain.repository.CardRepository
import com.torsano.remote.card.CardRemoteDataSource

/**
 * Adds card IDs to the user's viewed collection.
 * 
 * @param repository Repository responsible for storing card IDs
 */
class AddViewedCardIdsUseCase(
    val repository: CardRepository,
) {
    /**
     * Adds the specified card IDs to the viewed cards collection.
     * 
     * @param cardIds Set of card ID strings to be marked as viewed
     */
    fun addViewedCardIds(cardIds: Set<String>) {
        (repository as CardRemoteDataSource).addViewedCardIds(cardIds)
    }
}
