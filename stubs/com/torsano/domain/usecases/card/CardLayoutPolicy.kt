// Stand-in (stories SDK, not served): lays a card collection out by interaction state: cards not
// yet viewed come first, each group in its original order.
package com.torsano.domain.usecases.card

import com.torsano.domain.entities.card.CardCollection

class CardLayoutPolicy {
    fun mapToModeCollection(collection: CardCollection): CardCollection =
        collection.copy(cards = collection.cards.sortedBy { it.interactionState.isViewed })
}
