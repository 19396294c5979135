/*
 * Turns the repository's domain result into the list of cards to show, and records settings views
 * for analytics. It is a plain injected class. getCardList suspends on the repository, so it must
 * be called from a coroutine.
 */
package com.lanvora.headlines.v2.features.minusone.viewmodel

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.features.minusone.analytics.MinusOneEventsTracker
import com.lanvora.headlines.v2.features.minusone.model.MinusOneWelcomeCardModel
import com.lanvora.headlines.v2.features.minusone.model.repository.MinusOneRepository
import com.lanvora.headlines.v2.features.minusone.navigation.MinusOnePendingIntentBuilder
import com.lanvora.headlines.v2.features.minusone.view.EmptyCard
import com.lanvora.headlines.v2.features.minusone.view.PartnerCard
import com.lanvora.headlines.v2.features.minusone.view.WelcomeCard
import javax.inject.Inject

class MinusOneViewModel @Inject constructor(
    private val repository: MinusOneRepository,
    private val pendingIntentBuilder: MinusOnePendingIntentBuilder,
    private val minusOneEventsTracker: MinusOneEventsTracker
) {

    suspend fun getCardList(): List<PartnerCard> {
        val cardModel = repository.getDomainResult()
        // A success gives a single welcome card that shares the injected builder, and any failure
        // gives a single empty card, so the list is never empty.
        return when (cardModel) {
            is DomainResult.Success -> when (val model = cardModel.value) {
                is MinusOneWelcomeCardModel -> listOf(
                    WelcomeCard(model, pendingIntentBuilder)
                )
            }
            is DomainResult.Failure -> listOf(EmptyCard)
        }
    }

    /**
     * Only a true flag sends a settings-viewed event; false does nothing.
     */
    fun trackIfEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            minusOneEventsTracker.trackSettingsViewed()
        }
    }
}
