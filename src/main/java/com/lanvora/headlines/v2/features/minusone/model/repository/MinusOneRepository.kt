/*
 * Builds the minus-one welcome card, preferring the cached landing page configuration over bundled
 * string resources. getDomainResult always wraps the model in Success, because any failure on the
 * cached path falls back to resolved strings.
 */
package com.lanvora.headlines.v2.features.minusone.model.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.domain.DomainResultRepository
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.data.cache.datasource.CacheLandingPageConfigurationDataSource
import com.lanvora.headlines.v2.features.minusone.R
import com.lanvora.headlines.v2.features.minusone.model.MinusOneModel
import com.lanvora.headlines.v2.features.minusone.model.MinusOneWelcomeCardModel

class MinusOneRepository(
    private val stringResolver: StringResolver,
    private val cacheLandingPageConfigurationDataSource: CacheLandingPageConfigurationDataSource
) : DomainResultRepository<Unit, MinusOneModel> {

    override suspend fun getDomainResult(): DomainResult<MinusOneModel> = DomainResult.Success(
        mapFromCache()
    )

    // Falls back to the bundled strings when nothing is cached or the cached list items are incomplete.
    private suspend fun mapFromCache(): MinusOneModel =
        cacheLandingPageConfigurationDataSource.getLandingPage()?.let { landingPageEntity ->
            runCatching {
                // Item 0 becomes the explore label and item 1 the personalise label. A one-item
                // list throws on index 1, runCatching turns that into null, and the bundled
                // strings are used instead. A missing textAnimation only leaves the slogan empty
                // and does not discard the cached card.
                MinusOneWelcomeCardModel(
                    sloganText = landingPageEntity.textAnimation?.text.orEmpty(),
                    exploreButtonText = landingPageEntity.listItems[0]
                        .title,
                    personaliseButtonText = landingPageEntity.listItems[1]
                        .title
                )
            }.getOrNull()
        } ?: MinusOneWelcomeCardModel(
            sloganText = stringResolver.getString(R.string.minusOne_slogan_text),
            exploreButtonText = stringResolver.getString(R.string.minusOne_explore),
            personaliseButtonText = stringResolver.getString(R.string.minusOne_personalise)
        )
}
