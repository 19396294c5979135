/*
 * Reads the Storyteller route's arguments into a UI state once, when the view model is made, and
 * afterwards changes only its error type: a load error sets a generic error and Retry clears it.
 * The state lives in a MutableStateFlow that the view model updates and the screen reads through
 * the read-only uiState. Back goes out as a one-off navigateBack effect through a buffered
 * channel.
 */
package com.lanvora.headlines.v2.features.storytellerscreen.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/** What the Storyteller screen and its video view send. */
sealed interface StorytellerScreenAction {
    data object back : StorytellerScreenAction
    data object Retry : StorytellerScreenAction
}

/** The stories could not be loaded. */
data class StorytellerScreenLoadError(val error: StorytellerError)

sealed interface StorytellerScreenViewEffect {
    data object navigateBack : StorytellerScreenViewEffect
}

data class StorytellerScreenUiState(
    val collectionId: String = "",
    val firstVideoId: String? = null,
    val videoUrl: String? = null,
    val videoTitle: String? = null,
    val applyInsets: Boolean = false,
    val closeOnScreenOff: Boolean = false,
    val errorType: ErrorType = ErrorType.NOTHING,
)

class StorytellerScreenStateHolder(initial: StorytellerScreenUiState) {
    /**
     * Internal, so only this module can update it; outside code sees uiState.
     */
    internal val state = MutableStateFlow(initial)
    val uiState: StateFlow<StorytellerScreenUiState> = state
}

/**
 * The Storyteller destination: the collection, first video and whether it closes when the screen
 * turns off from its route's arguments, the error the video view reports, and leaving the screen.
 */
@HiltViewModel
class StorytellerScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Missing arguments fall back: the collection id to an empty string, and each flag to false
     * unless it is stored as true.
     */
    val stateHolder = StorytellerScreenStateHolder(
        StorytellerScreenUiState(
            collectionId = savedStateHandle.get<String>("st_collection_id").orEmpty(),
            // A route opened without a first video carries an empty id.
            firstVideoId = savedStateHandle.get<String>("st_first_video_id")?.takeIf { it.isNotBlank() },
            applyInsets = savedStateHandle.get<Boolean>("showSystemNavBar") == true,
            closeOnScreenOff = savedStateHandle.get<Boolean>("closeOnScreenOff") == true,
        ),
    )

    /**
     * Buffered, so send usually returns at once; receiveAsFlow hands each effect to a single
     * collector, once.
     */
    private val effects = Channel<StorytellerScreenViewEffect>(Channel.BUFFERED)
    val viewEffect = effects.receiveAsFlow()

    fun onAction(action: StorytellerScreenAction) {
        when (action) {
            StorytellerScreenAction.back -> viewModelScope.launch { effects.send(StorytellerScreenViewEffect.navigateBack) }
            StorytellerScreenAction.Retry -> stateHolder.state.update { it.copy(errorType = ErrorType.NOTHING) }
        }
    }

    /**
     * Logs the error message under the Storyteller tag, then shows the generic error until Retry
     * resets it to NOTHING.
     */
    fun onError(loadError: StorytellerScreenLoadError) {
        Timber.tag("Storyteller").e("Stories could not be loaded: %s", loadError.error.message)
        stateHolder.state.update { it.copy(errorType = ErrorType.GENERIC_ERROR) }
    }
}
