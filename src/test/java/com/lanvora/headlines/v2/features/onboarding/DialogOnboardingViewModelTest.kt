/*
 * Drives DialogOnboardingViewModel through its dialogs for a user whom the onboarding
 * configuration marks as in California. The class rule starts TestBackend, and
 * placeTheUserInCalifornia edits its onboarding.json before any test runs. Each test sends the
 * view model's events in order and waits on its state flow for the next dialog. It then reads the
 * stored answers back through a fresh OnboardingRepository and checks onboardingUtil. Accepting
 * leads through disclosure, welcome and the CCPA notice to finished; declining finishes at once.
 */
package com.lanvora.headlines.v2.features.onboarding

import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.data.cache.datasource.CacheOnboardingConfigurationDataSource
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingRepository
import com.lanvora.headlines.v2.features.onboarding.viewmodel.CCPADialogEvent
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnProminentDisclosureResponse
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnWelcomeContinue
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnboardingViewState
import com.lanvora.headlines.v2.hiltViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The onboarding dialogs' view model as Hilt builds it, on a fresh install in California, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DialogOnboardingViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp
    /**
     * Built by Hilt for each test instance, so each test starts from a view model that has not yet
     * shown a dialog.
     */
    private val viewModel = hiltViewModel<DialogOnboardingViewModel>()

    /**
     * Returns the first state matching what, the current one included. withTimeout throws if none
     * arrives within 10 s, which fails the test.
     */
    private fun awaitState(what: (OnboardingViewState) -> Boolean) =
        runBlocking { withTimeout(10_000) { viewModel.container.stateFlow.first(what) } }

    /**
     * Opens its own database and repository for one read and closes the database afterwards. The
     * value therefore comes from storage rather than from the view model's objects.
     */
    private fun answer(id: String) = DatabaseModule.provideDatabase(app).let { database ->
        runBlocking { OnboardingRepository(app, CacheOnboardingConfigurationDataSource(database.onboardingConfigurationDao())).getAnswer(id) }
            .also { database.close() }
    }

    private fun answers() = DatabaseModule.provideDatabase(app).let { database ->
        val repository = OnboardingRepository(app, CacheOnboardingConfigurationDataSource(database.onboardingConfigurationDao()))
        // In order: the disclosure answer, the welcome answer, and whether the user opted in.
        runBlocking { Triple(repository.getAnswer("prominent_disclosure"), repository.getAnswer("welcome"), repository.hasOptedIn()) }
            .also { database.close() }
    }

    @Test
    fun acceptingTheDisclosureOpensTheWelcomeDialogThenTheCCPANoticeAndTheAnswersAreStored() {
        assertEquals("Before you start", awaitState { it.prominentDisclosure != null }.prominentDisclosure!!.title)
        viewModel.onEvent(OnProminentDisclosureResponse(true))
        assertEquals("Welcome", awaitState { it.prominentDisclosure == null }.welcomeDialog!!.title)
        viewModel.onEvent(OnWelcomeContinue(true))
        assertEquals("Your privacy choices", awaitState { it.welcomeDialog == null }.ccpa!!.title)
        // The answers and completion are already stored while the CCPA notice is still open:
        // disclosure accepted, welcome continued, user opted in.
        assertEquals(Triple(true, true, true), answers())
        assertTrue(runBlocking { app.onboardingUtil.isOnboardingComplete() })
        // Only the CCPA continue event closes the notice and sets finished; the ccpa answer is
        // then stored as true.
        viewModel.onEvent(CCPADialogEvent.OnContinueClicked)
        assertTrue(awaitState { it.ccpa == null }.finished)
        assertEquals(true, answer("ccpa"))
    }

    @Test
    fun decliningTheDisclosureEndsOnboardingAndIsStored() {
        awaitState { it.prominentDisclosure != null }
        viewModel.onEvent(OnProminentDisclosureResponse(false))
        // Equality with a default state, apart from finished, means no other dialog opened after
        // declining.
        assertEquals(OnboardingViewState(finished = true), awaitState { it.prominentDisclosure == null })
        // The welcome dialog was never shown, so its answer is null, and declining leaves the user
        // not opted in.
        assertEquals(Triple(false, null, false), answers())
        assertTrue(runBlocking { app.onboardingUtil.isOnboardingComplete() })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()

        @JvmStatic
        @BeforeClass
        fun placeTheUserInCalifornia() {
            // The user is in California: the configuration adds the CCPA notice.
            val file = File(backend.data, "v1/configuration/onboarding.json")
            val ccpa = """{"id": "ccpa", "iconUrl": "https://img.invalid/ccpa.png", "title": "Your privacy choices",
                "descriptions": ["California residents may opt out."], "termsText": "Read our notice", "rightButtonLabel": "Got it",
                "leftButtonLabel": "", "checkboxDisplayLabel": null, "textLink": {}, "featureIconUrls": []}"""
            // Both replacements need the exact text "ccpaInfo": null and "isCaliforniaUser":
            // false. If the file is formatted differently, replace leaves it unchanged and the
            // CCPA step of the first test fails.
            file.writeText(file.readText().replace("\"ccpaInfo\": null", "\"ccpaInfo\": $ccpa").replace("\"isCaliforniaUser\": false", "\"isCaliforniaUser\": true"))
        }
    }
}
