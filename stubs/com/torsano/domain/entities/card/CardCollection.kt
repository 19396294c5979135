// Stand-in (stories SDK, not served): a collection of cards and each card's interaction state.
package com.torsano.domain.entities.card

data class CardCollection(val id: String, val cards: List<Card>)

data class Card(val id: String, val title: String = "", val interactionState: CardInteractionState = CardInteractionState())

data class CardInteractionState(val isViewed: Boolean = false, val isLiked: Boolean = false)
