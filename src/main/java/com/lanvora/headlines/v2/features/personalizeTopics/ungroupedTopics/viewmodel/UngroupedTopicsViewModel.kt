/*
 * Holds the customize-content screen. It loads the saved topic choice, the minimum count and the
 * grouped topics once at start, flattens them into one chip list, and turns chip, Update and back
 * events into state changes and navigation events. State goes out through
 * UngroupedTopicsStateHolder's flow, and navigation goes through a buffered channel read as a
 * flow. savedTopics is the baseline each toggle is compared with, and a successful save moves it
 * to the new choice.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvora.headlines.v2.R
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.network.utils.SnackBarMsgState
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model.GroupedTopicsRepository
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsViewHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The customize-content screen: the topics as one list of chips, and whether Update saves a change. */
data class UngroupedTopicsScreenState(
    val title: String = "",
    val description: String? = null,
    val topics: List<UngroupedTopicsViewHolder> = emptyList(),
    val isUpdateEnabled: Boolean = false,
    val isTransparent: Boolean = false,
    val snackBarMsgState: SnackBarMsgState = SnackBarMsgState(),
)

sealed interface UngroupedTopicsScreenEvent {
    data object OnBackClick : UngroupedTopicsScreenEvent

    data object OnUpdateClick : UngroupedTopicsScreenEvent

    data class OnTopicClick(val item: UngroupedTopicsViewHolder) : UngroupedTopicsScreenEvent
}

/** Where the screen goes: back, or back after the choice was saved. */
sealed interface UngroupedTopicsNavigationEvent {
    data object Back : UngroupedTopicsNavigationEvent

    data object Updated : UngroupedTopicsNavigationEvent
}

/** The screen's state holder: its current state as a flow. */
class UngroupedTopicsStateHolder(initial: UngroupedTopicsScreenState) {
    /**
     * Internal, so only this module writes the state; other modules read it through state.
     */
    internal val mutableState = MutableStateFlow(initial)
    val state: StateFlow<UngroupedTopicsScreenState> = mutableState.asStateFlow()
}

/**
 * Loads the topics of the grouped-topics configuration (fetched with the essential configuration on
 * a fresh install) as one list with the saved choice marked; Update saves the chosen topics, once
 * they differ from the saved ones and are at least the configuration's minimum.
 */
@HiltViewModel
class UngroupedTopicsViewModel @Inject constructor(
    private val groupedTopicsRepository: GroupedTopicsRepository,
) : ViewModel() {
    val stateHolder = UngroupedTopicsStateHolder(UngroupedTopicsScreenState())

    /**
     * Buffered, so events sent before the screen collects are kept; receiveAsFlow hands each event
     * to one collector only.
     */
    private val navigationChannel = Channel<UngroupedTopicsNavigationEvent>(Channel.BUFFERED)
    val navigationEvents = navigationChannel.receiveAsFlow()

    /**
     * Ids of the last loaded or saved choice; Update stays disabled while the chips match it.
     */
    private var savedTopics = emptySet<String>()

    /**
     * Stays 0 until load reads the repository's minimum, so toggles before then only need one
     * chosen topic.
     */
    private var minSelectedTopics = 0

    init {
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        // The saved ids are read first and passed to getGroupedTopics, whose topics carry the
        // isSelected used for the chips.
        savedTopics = groupedTopicsRepository.getSelectedTopics()
        minSelectedTopics = groupedTopicsRepository.getMinimumSelectedTopics()
        when (val result = groupedTopicsRepository.getGroupedTopics(savedTopics)) {
            is DomainResult.Success -> stateHolder.mutableState.update {
                // A topic found in several groups is kept once, at its first group's place and
                // with that copy's isSelected; isUpdateEnabled is left as it is, so a fresh screen
                // starts disabled.
                it.copy(
                    title = result.value.title,
                    description = result.value.subTitle,
                    topics = result.value.categoryGroups.flatMap { group -> group.topics }.distinctBy { topic -> topic.id }
                        .map { topic -> UngroupedTopicsViewHolder(topic.id, topic.name, topic.isSelected) },
                )
            }

            is DomainResult.Failure -> stateHolder.mutableState.update { it.copy(snackBarMsgState = SnackBarMsgState(messageRes = R.string.topics_not_loaded)) }
        }
    }

    /** Whether [topics] hold a choice to save: at least one topic, and no fewer than [minSelectedTopics]. */
    fun updateSelection(minSelectedTopics: Int, topics: List<UngroupedTopicsViewHolder>): Boolean =
        topics.count { it.isSelected }.let { it > 0 && it >= minSelectedTopics }

    fun onEvent(event: UngroupedTopicsScreenEvent) {
        when (event) {
            UngroupedTopicsScreenEvent.OnBackClick -> navigationChannel.trySend(UngroupedTopicsNavigationEvent.Back)
            is UngroupedTopicsScreenEvent.OnTopicClick -> stateHolder.mutableState.update { state ->
                val topics = state.topics.map { if (it.id == event.item.id) it.copy(isSelected = !it.isSelected) else it }
                // Example: saved {a, b}, minimum 2. Toggling c on gives {a, b, c}, which is valid
                // and different, so Update enables; toggling c off again restores {a, b} and
                // disables it.
                val chosen = topics.filter { it.isSelected }.map { it.id }.toSet()
                state.copy(topics = topics, isUpdateEnabled = updateSelection(minSelectedTopics, topics) && chosen != savedTopics)
            }

            UngroupedTopicsScreenEvent.OnUpdateClick -> viewModelScope.launch {
                // Read when the coroutine runs, so it is the chips' state at that moment.
                val chosen = stateHolder.state.value.topics.filter { it.isSelected }.map { it.id }.toSet()
                if (groupedTopicsRepository.saveSelectedTopics(chosen)) {
                    // Only on success does the baseline move, so a failed save leaves Update
                    // enabled for another try.
                    savedTopics = chosen
                    stateHolder.mutableState.update { it.copy(isUpdateEnabled = false, snackBarMsgState = SnackBarMsgState(messageRes = R.string.topics_saved)) }
                    // send suspends if the buffer is full, unlike the trySend used for Back, which
                    // does not deliver the event in that case.
                    navigationChannel.send(UngroupedTopicsNavigationEvent.Updated)
                } else {
                    stateHolder.mutableState.update { it.copy(snackBarMsgState = SnackBarMsgState(messageRes = R.string.topics_not_saved)) }
                }
            }
        }
    }
}
