/*
 * Drives the grouped topics screen through an Orbit container that starts empty and loads nothing
 * until the screen reports it is shown. OnScreenDisplayed reads the saved selection and fetches
 * the topic groups with those topics marked. SaveTopics writes the new choice and posts an Updated
 * side effect with a message for the result. BackAction posts Back for the screen to handle.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.R
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model.GroupedTopicsModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model.GroupedTopicsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/** The topics to show (none until loaded) and those the user chose. */
data class GroupedTopicsState(
    val model: GroupedTopicsModel? = null,
    val selectedTopicIds: Set<String> = emptySet(),
    val isError: Boolean = false,
)

/**
 * One-off effects the screen collects: a save result or a request to go back.
 */
sealed interface GroupedTopicsSideEffect

/** The choice was saved (or not); [messageRes] tells the user which. */
data class Updated(val isSuccess: Boolean, @StringRes val messageRes: Int) : GroupedTopicsSideEffect

/**
 * Tells the screen to navigate back.
 */
data object Back : GroupedTopicsSideEffect

/**
 * What the screen and sheet send to onEvent.
 */
sealed interface GroupedTopicsEvent

/** The screen or sheet is shown: topics and the saved choice are (re)loaded. */
data class OnScreenDisplayed(val isReEnabled: Boolean) : GroupedTopicsEvent

/**
 * The whole chosen set, replacing the saved one.
 */
data class SaveTopics(val selectedTopicIds: Set<String>) : GroupedTopicsEvent

/**
 * Answered only with a Back side effect; the state is left unchanged.
 */
data object BackAction : GroupedTopicsEvent

@HiltViewModel
class GroupedTopicsViewModel @Inject constructor(
    private val groupedTopicsRepository: GroupedTopicsRepository,
) : ViewModel(), ContainerHost<GroupedTopicsState, GroupedTopicsSideEffect> {

    /**
     * No creation block runs, so topics load only once OnScreenDisplayed arrives.
     */
    override val container: Container<GroupedTopicsState, GroupedTopicsSideEffect> =
        container(GroupedTopicsState(), buildSettings = OrbitContainerFactory::applyDefaultSettings)

    /** The bottom sheet is shown again. */
    fun reEnable() = onEvent(OnScreenDisplayed(true))

    /**
     * Every branch starts its own Orbit intent.
     */
    fun onEvent(event: GroupedTopicsEvent) {
        when (event) {
            is OnScreenDisplayed -> intent {
                // The saved choice is read first, so the loaded topics already show it as
                // selected.
                val selected = groupedTopicsRepository.getSelectedTopics()
                // On success the state is replaced as a whole, which also clears an earlier error.
                // On failure the previous model stays and isError is set.
                when (val result = groupedTopicsRepository.getGroupedTopics(selected)) {
                    is DomainResult.Success -> reduce { GroupedTopicsState(result.value, selected) }
                    is DomainResult.Failure -> reduce { state.copy(isError = true) }
                }
            }

            is SaveTopics -> intent {
                // True only when the preferences commit succeeded.
                val saved = groupedTopicsRepository.saveSelectedTopics(event.selectedTopicIds)
                // The state keeps the old selection when the write fails.
                if (saved) reduce { state.copy(selectedTopicIds = event.selectedTopicIds) }
                // Posted either way: for example, a failed commit posts Updated(false,
                // topics_not_saved).
                postSideEffect(Updated(saved, if (saved) R.string.topics_saved else R.string.topics_not_saved))
            }

            // Goes through an intent, so the effect is posted from the container like the other
            // side effects.
            BackAction -> intent { postSideEffect(Back) }
        }
    }
}
