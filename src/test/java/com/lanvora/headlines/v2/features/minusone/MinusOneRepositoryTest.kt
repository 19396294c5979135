/*
 * Checks that MinusOneRepository builds the welcome card from the landing page cached in Room when
 * one is saved, and from bundled strings otherwise. Each test instance opens a database through
 * DatabaseModule and wraps its landing DAO in the cache data source. The same source is handed to
 * the repository, so a saveLandingPage call is seen by the next getDomainResult. The test walks
 * three states in order: nothing cached, a page with two list items, then a page with only one.
 */
package com.lanvora.headlines.v2.features.minusone

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.data.cache.datasource.CacheLandingPageConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity
import com.lanvora.headlines.v2.data.cache.room.entities.landing.ListItemEntity
import com.lanvora.headlines.v2.data.cache.room.entities.landing.TextAnimationEntity
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import com.lanvora.headlines.v2.features.minusone.model.MinusOneWelcomeCardModel
import com.lanvora.headlines.v2.features.minusone.model.repository.MinusOneRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The welcome card's texts: from the cached landing configuration, else the bundled strings. */
@RunWith(RobolectricTestRunner::class)
class MinusOneRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(app)
    private val landing = CacheLandingPageConfigurationDataSource(DatabaseModule.provideLandingPageConfigurationDao(database))
    private val repository = MinusOneRepository(StringResolver(app), landing)

    /**
     * Closes the database the fields opened, so no test instance leaves one open.
     */
    @After
    fun close() = database.close()

    /**
     * Builds a landing page whose slogan is always "<b>Cached</b> slogan" and whose list items are
     * the given titles, in order. The other fields are fixed filler that no assertion reads.
     */
    private fun landingPage(vararg titles: String) = LandingPageEntity(
        headerDescription = "h", welcomeImageUrl = "w", listItems = titles.map { ListItemEntity(it) },
        videoUrl = "v", backgroundAnimationUrl = "b", foregroundAnimationUrl = "f",
        textAnimation = TextAnimationEntity("u", "<b>Cached</b> slogan"), footerDescription = "f",
    )

    @Test
    fun welcomeCardTakesTheCachedLandingTextsElseTheBundledStrings() = runBlocking {
        val bundled = MinusOneWelcomeCardModel("Your news, one swipe away", "Explore", "Personalise")
        assertEquals(DomainResult.Success(bundled), repository.getDomainResult())

        // With two items, the card takes the slogan as its title with its markup kept. The first
        // and second titles become its two button texts.
        landing.saveLandingPage(landingPage("Read the news", "Pick topics"))
        assertEquals(
            DomainResult.Success(MinusOneWelcomeCardModel("<b>Cached</b> slogan", "Read the news", "Pick topics")),
            repository.getDomainResult(),
        )

        // After a page with a single list item is saved, the expected card is the bundled one
        // again, not a mix of cached and bundled texts.
        landing.saveLandingPage(landingPage("Only one item"))
        assertEquals(DomainResult.Success(bundled), repository.getDomainResult())
    }
}
