// Stand-ins (stories SDK, not served): the pieces of the story pager its view model names: its state,
// the finish requests and actions it emits, the audio focus of the pager, and the factory that
// builds the view model from its activity.
package com.torsano.ui.pager

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.data.LoadEvent
import com.torsano.data.RepositoryBundle
import com.torsano.data.StoryScope
import com.torsano.domain.audio.AudioPlayer
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.data.StoryDataUseCase
import com.torsano.data.interactions.InteractionServiceImpl
import com.torsano.ui.compose.components.cards.PendingStoryAction
import com.torsano.ui.di.datasource.DataSource
import com.torsano.ui.pager.screenevents.ScreenEventsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

data class StoryPagerUiState(val stories: StateFlow<List<Story>>, val globalMuteState: StateFlow<Boolean>)

class FinishRequest(
    val storyId: String,
    val animated: Boolean,
    val reason: String?,
    val pendingAction: PendingStoryAction?,
    val onFinished: () -> Unit,
)

sealed class StoryAction {
    data class Share(val storyId: String) : StoryAction()
}

sealed class AnimationEvent {
    data object Close : AnimationEvent()
}

/** The pages of the loaded stories, as the pager lists them. */
class ListNotifySource(val loadEvents: Flow<LoadEvent>, val storyDataUseCase: StoryDataUseCase)

/** The pager's audio focus and the ringer mode it follows. */
class StoryAudioFocusManager(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var ringerMode: Int = audioManager.ringerMode
    var hasAudioFocus = false
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun isSilent(): Boolean = ringerMode != AudioManager.RINGER_MODE_NORMAL

    suspend fun onRingerModeChanged() = Unit

    @Suppress("DEPRECATION")
    fun requestAudioFocus() {
        hasAudioFocus = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    @Suppress("DEPRECATION")
    fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(null)
        hasAudioFocus = false
    }
}

/** What the pager's view model is built with besides its stories (one of each per pager). */
class PagerDependencies(context: Context) {
    val interactionService = InteractionServiceImpl()
    val screenEventsFlow = ScreenEventsFlow()
    val audioFocusManager = StoryAudioFocusManager(context)
}

internal class StoryPagerViewModelFactory(
    private val dependencies: PagerDependencies,
    private val dataSource: RepositoryBundle,
    private val scope: StoryScope,
    private val scopeContainer: DataSource,
    private val playbackMode: PlaybackMode,
    private val openedReason: OpenedReason,
    private val launchParams: HashMap<String, Any?>?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StoryPagerViewModel(
        dataSource, scope, scopeContainer, playbackMode, openedReason, launchParams, dependencies.interactionService,
        dependencies.screenEventsFlow, AudioPlayerHolder.audioPlayer, dependencies.audioFocusManager,
    ) as T
}

/** The SDK's one mute state. */
object AudioPlayerHolder {
    val audioPlayer by lazy { com.torsano.ui.di.AppDiContainer.get().navigationProvider.get() as AudioPlayer }
}
