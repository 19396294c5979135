/*
 * Drives the onboarding dialogs as an Orbit container. When the container is created it loads the
 * onboarding configuration, syncing the essential configuration once if the cache is empty, and
 * opens every dialog the configuration defines. Answers must come in order: disclosure, then
 * welcome, then CCPA. Each handler ignores an event unless its dialog is the first one still open.
 * Every stored answer goes through OnboardingRepository.saveAnswer, which also marks onboarding
 * complete. Link taps leave as OpenLink side effects, which OnboardingScreen collects and opens.
 */
package com.lanvora.headlines.v2.features.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingConfigurationEntity
import com.lanvora.headlines.v2.domain.model.repository.EssentialConfigurationRepository
import com.lanvora.headlines.v2.features.onboarding.model.models.CCPADialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.CheckBoxModel
import com.lanvora.headlines.v2.features.onboarding.model.models.CloseButtonModel
import com.lanvora.headlines.v2.features.onboarding.model.models.ProminentDisclosureDialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.RemindMeLaterButtonModel
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The onboarding dialogs still to answer; the prominent disclosure is open first, then the welcome
 * dialog, then (for California users) the CCPA notice. [finished] once none is left to show.
 */
data class OnboardingViewState(
    val prominentDisclosure: ProminentDisclosureDialogModel? = null,
    val welcomeDialog: WelcomeDialogModel? = null,
    val ccpa: CCPADialogModel? = null,
    val finished: Boolean = false,
)

/**
 * The events the onboarding dialogs send through onEvent.
 */
sealed interface OnboardingEvent

/**
 * Sent with true for Accept and false for Decline.
 */
data class OnProminentDisclosureResponse(val accepted: Boolean) : OnboardingEvent

/** The welcome dialog's Continue, with its checkbox. */
data class OnWelcomeContinue(val accepted: Boolean) : OnboardingEvent

/**
 * Handled like Continue with the box unticked: the welcome answer is stored as false.
 */
data object OnWelcomeCancel : OnboardingEvent

/**
 * Finishes onboarding without calling saveAnswer.
 */
data object OnWelcomeRemindMeLater : OnboardingEvent

/** What the CCPA notice reports: Continue, or a tap on one of its links. */
sealed interface CCPADialogEvent : OnboardingEvent {
    /**
     * Stored as an accepted CCPA answer.
     */
    data object OnContinueClicked : CCPADialogEvent

    /**
     * Becomes an OpenLink side effect that uses link as the address.
     */
    data class OnPrivacyLinkClicked(val link: String, val title: String) : CCPADialogEvent
}

/** A dialog's link to open in the browser. */
data class OpenLink(val url: String)

/** The consent service's answer to the CCPA notice. */
data class OnCCPAResponse(val response: UserCentrics.ConsentResponse) : OnboardingEvent

/**
 * Opens the onboarding dialogs of the onboarding configuration (fetched with the essential
 * configuration on a fresh install) until onboarding is complete, and stores each answer.
 */
@HiltViewModel
class DialogOnboardingViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val onboardingUtil: OnboardingUtil,
    private val essentialConfigurationRepository: EssentialConfigurationRepository,
) : ViewModel(), ContainerHost<OnboardingViewState, OpenLink> {

    /**
     * The creation block runs open() once for this container. Dialog state therefore starts empty
     * with finished = false, and the screen shows nothing until open() reduces.
     */
    override val container: Container<OnboardingViewState, OpenLink> =
        container(OnboardingViewState(), buildSettings = OrbitContainerFactory::applyDefaultSettings) { open() }

    /**
     * A subIntent, so it runs inside the container's creation intent, not as a separate one.
     */
    private suspend fun open(): Unit = subIntent {
        // When onboarding is already complete, no dialog opens and the screen's finished callback
        // runs.
        if (onboardingUtil.isOnboardingComplete()) return@subIntent reduce { OnboardingViewState(finished = true) }
        // Tries the cache first. Only on a cache miss does it sync the essential configuration and
        // read the cache again; a failed sync leaves the configuration null.
        val configuration = onboardingRepository.getOnboardingConfiguration()
            ?: if (essentialConfigurationRepository.syncEssentialConfiguration() is DomainResult.Success) {
                onboardingRepository.getOnboardingConfiguration()
            } else {
                null
            }
        // A missing or disabled configuration ends onboarding at once.
        if (configuration == null || configuration.isOnboardingDisabled) return@subIntent reduce { OnboardingViewState(finished = true) }
        val disclosure = configuration.prominentDisclosure()
        val welcome = configuration.welcomeDialog()
        val ccpa = configuration.ccpa()
        // Finished only when all three are null. For example, with no disclosure, a welcome and no
        // CCPA, finished is false and the screen opens the welcome dialog.
        reduce { OnboardingViewState(disclosure, welcome, ccpa, finished = disclosure == null && welcome == null && ccpa == null) }
    }

    /**
     * Each event is handled inside its own Orbit intent.
     */
    fun onEvent(event: OnboardingEvent) {
        intent {
            when (event) {
                is OnProminentDisclosureResponse -> {
                    // A response that arrives when no disclosure is open, such as a second tap
                    // after the state changed, is dropped.
                    val dialog = state.prominentDisclosure ?: return@intent
                    onboardingRepository.saveAnswer(dialog.id, event.accepted)
                    // Declining ends onboarding; accepting opens the welcome dialog.
                    val welcome = state.welcomeDialog.takeIf { event.accepted }
                    // Declining also drops the CCPA notice, so nothing follows.
                    val ccpa = state.ccpa.takeIf { event.accepted }
                    // Accepting with a welcome and no CCPA leaves only the welcome open (finished
                    // false). Declining gives an empty state with finished true.
                    reduce { OnboardingViewState(welcomeDialog = welcome, ccpa = ccpa, finished = welcome == null && ccpa == null) }
                }

                is OnWelcomeContinue -> answerWelcome(event.accepted)
                // Cancel stores the welcome answer as false.
                OnWelcomeCancel -> answerWelcome(false)
                // The whole state resets to finished; any CCPA notice still queued is dropped.
                OnWelcomeRemindMeLater -> reduce { OnboardingViewState(finished = true) }
                is OnCCPAResponse -> answerCCPA(!event.response.optedOut)
                // The consent service's response is stored as its opt-out inverted: optedOut =
                // false is stored as accepted.
                CCPADialogEvent.OnContinueClicked -> answerCCPA(true)
                is CCPADialogEvent.OnPrivacyLinkClicked -> postSideEffect(OpenLink(event.link))
            }
        }
    }

    private suspend fun answerWelcome(accepted: Boolean): Unit = subIntent {
        // Acts only when the welcome is open and the disclosure is already answered.
        val dialog = state.welcomeDialog?.takeIf { state.prominentDisclosure == null } ?: return@subIntent
        onboardingRepository.saveAnswer(dialog.id, accepted)
        // Only the CCPA notice survives. For example, with a CCPA notice the state becomes ccpa
        // only and finished is false; without one, finished is true.
        reduce { OnboardingViewState(ccpa = state.ccpa, finished = state.ccpa == null) }
    }

    private suspend fun answerCCPA(accepted: Boolean): Unit = subIntent {
        // Acts only when the CCPA notice is the last dialog open.
        val dialog = state.ccpa?.takeIf { state.prominentDisclosure == null && state.welcomeDialog == null } ?: return@subIntent
        onboardingRepository.saveAnswer(dialog.id, accepted)
        // The CCPA notice is always the last step, so answering it ends onboarding.
        reduce { OnboardingViewState(finished = true) }
    }

    /**
     * The right button becomes Accept and the left becomes Decline; descriptions are joined with
     * "\n".
     */
    private fun OnboardingConfigurationEntity.prominentDisclosure() = prominentDisclosureInfo?.let {
        ProminentDisclosureDialogModel(
            it.id, it.iconUrl, it.title, it.descriptions.joinToString("\n"), it.termsText,
            acceptText = it.rightButtonLabel, declineText = it.leftButtonLabel, links = it.textLink,
        )
    }

    /**
     * The notice is built only for California users. With isCaliforniaUser false it is null even
     * when ccpaInfo is set, and the flow ends after the welcome.
     */
    private fun OnboardingConfigurationEntity.ccpa() = ccpaInfo?.takeIf { isCaliforniaUser }?.let {
        CCPADialogModel(it.id, it.iconUrl, it.title, it.descriptions.joinToString("\n"), it.termsText, it.rightButtonLabel, it.textLink)
    }

    /**
     * The logo URL becomes the model's image; close button, checkbox and remind-me-later are
     * mapped only when the configuration has them.
     */
    private fun OnboardingConfigurationEntity.welcomeDialog() = welcomeInfo?.let {
        WelcomeDialogModel(
            it.id, it.iconUrl, it.logoUrl, it.title, it.descriptions.joinToString("\n"), it.termsText, it.buttonLabel,
            it.textLink,
            it.closeButton?.let { close -> CloseButtonModel(close.iconUrl, close.delayLoadInSeconds) },
            it.checkBox?.let { box -> CheckBoxModel(box.label, box.isChecked) },
            it.remindMeLaterButton?.let { later -> RemindMeLaterButtonModel(later.label) },
        )
    }
}
