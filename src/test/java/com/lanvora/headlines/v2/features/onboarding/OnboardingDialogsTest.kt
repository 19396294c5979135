/*
 * Opens MainActivity on the lock screen deep link and answers the onboarding dialogs by clicking
 * their buttons. Each step waits on the main thread for a button's semantics node, draws the
 * activity to a PNG under target, then clicks. The last wait needs both onboarding complete in
 * onboardingUtil and the Continue button gone. The stored answers are then read through a fresh
 * OnboardingRepository.
 */
package com.lanvora.headlines.v2.features.onboarding

import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.data.cache.datasource.CacheOnboardingConfigurationDataSource
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingRepository
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The onboarding dialogs over the lock screen (MainActivity as Hilt builds it, fresh install, the
 * backend stand-in's onboarding configuration): the disclosure, then the welcome dialog, each
 * answered with its button; the dialogs close and onboarding is complete.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingDialogsTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp

    @Test
    fun theDialogsOpenOverTheLockScreenAndTheirAnswersAreStored() {
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the prominent disclosure" }) { activity.node("Accept") != null }
            // The drawings are only written out; no assertion compares them.
            activity.drawTo(File("target/onboarding-disclosure.png"))
            activity.node("Accept")!!.click()
            awaitOnMain({ "the welcome dialog" }) { activity.node("Continue") != null }
            activity.drawTo(File("target/onboarding-welcome.png"))
            activity.node("Continue")!!.click()
            // Completion alone is not enough: the welcome dialog must also have left the screen.
            awaitOnMain({ "onboarding complete, the dialogs closed" }) {
                runBlocking { app.onboardingUtil.isOnboardingComplete() } && activity.node("Continue") == null
            }
            // The welcome checkbox of the stand-in's configuration starts unchecked.
            val database = DatabaseModule.provideDatabase(app)
            val repository = OnboardingRepository(app, CacheOnboardingConfigurationDataSource(database.onboardingConfigurationDao()))
            // Each answer is read with its own call, and the database is closed only after both
            // reads.
            assertEquals(listOf(true, false), runBlocking { listOf(repository.getAnswer("prominent_disclosure"), repository.getAnswer("welcome")) })
            database.close()
        }
    }

    companion object {
        /**
         * One TestBackend serves every test in the class.
         */
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
