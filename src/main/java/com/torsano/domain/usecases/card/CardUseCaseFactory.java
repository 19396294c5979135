/*
 * Dagger factory that builds a new AddViewedCardIdsUseCase on each get() call, passing it the
 * result of the card repository factory cast to CardRepository.
 */
package com.torsano.domain.usecases.card;

import com.torsano.remote.card.CardRepositoryFactory;

import dagger.internal.Factory;

public final class CardUseCaseFactory implements Factory {
    public final CardRepositoryFactory remoteCardSource;

    public CardUseCaseFactory(CardRepositoryFactory remoteCardSource) {
        this.remoteCardSource = remoteCardSource;
    }

    @Override
    public Object get() {
        return new AddViewedCardIdsUseCase((com.torsano.domain.repository.CardRepository) remoteCardSource.get());
    }
}
