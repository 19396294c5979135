// Stand-in (stories SDK, not served): the stories model of one scope: the stories in display order
// (SortComparators.storyComparator) and the ads fetched for them and inserted among their pages.
package com.torsano.data

import com.torsano.data.platform.PlatformInfo
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.audio.AudioPlayer
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.data.DataQueryUseCase
import com.torsano.domain.usecases.data.SortComparators
import com.torsano.domain.usecases.interactions.FollowUseCase
import com.torsano.domain.usecases.interactions.InteractionUseCase
import com.torsano.domain.usecases.interactions.LikeUseCase
import com.torsano.ui.common.CommonActions
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AdsPagesState(
    val commonActions: CommonActions,
    val interactionUseCase: InteractionUseCase,
    val dataQueryUseCase: DataQueryUseCase,
    val sortComparators: SortComparators,
    val likeUseCase: LikeUseCase,
    val followUseCase: FollowUseCase,
    val storyRepository: StoryRepository,
    val scope: CoroutineScope,
    val platformInfo: PlatformInfo,
    val audioPlayer: AudioPlayer,
) {
    private val mutableStories = MutableStateFlow<List<Story>>(emptyList())
    val stories: StateFlow<List<Story>> = mutableStories

    /** The stories of this scope as its list and pager read them. */
    val storiesStore = StoriesStore()

    val fetchedAds: MutableList<GamAdResult> = CopyOnWriteArrayList()
    val insertedAds: MutableList<GamAdResult> = CopyOnWriteArrayList()

    @Suppress("UNCHECKED_CAST")
    fun setStories(stories: List<Story>) {
        mutableStories.value = stories.sortedWith(SortComparators.storyComparator as Comparator<Story>)
    }

    fun getStory(storyId: String): Story? = mutableStories.value.firstOrNull { it.id == storyId }
}
