/*
 * Marks card IDs as liked by casting the injected repository to CardRemoteDataSource and
 * forwarding the set.
 */
package com.torsano.domain.usecases.card

import com.torsano.domain.repository.CardRepository
import com.torsano.remote.card.CardRemoteDataSource

class AddLikedCardIdsUseCase(
    val repository: CardRepository,
) {
    fun addLikedCardIds(cardIds: Set<String>) {
        (repository as CardRemoteDataSource).addLikedCardIds(cardIds)
    }
}
