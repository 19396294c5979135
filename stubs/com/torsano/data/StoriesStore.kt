// Stand-ins (stories SDK, not served): the stories of one component as its list and its pager read
// them: the stories in order, their list items (read or not), the story on screen and each story's
// page on screen, and the load events.
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

data class StoryStateItem(val story: Story, val isRead: Boolean, val isPlaceholder: Boolean = false) {
    companion object {
        /** The tiles a list shows before its stories are loaded. */
        val placeholders: List<StoryStateItem> = (1..4).map { StoryStateItem(Story("placeholder-$it"), isRead = false, isPlaceholder = true) }
    }
}

/** A story in the pager and the page of it on screen. */
class PageEntry(val story: Story) {
    val currentPage = MutableStateFlow(story.pages.firstOrNull())
}

enum class ReloadType { INITIAL, REFRESH }

sealed class LoadEvent {
    data object Started : LoadEvent()
    data class Loaded(val count: Int) : LoadEvent()
    data class Failed(val error: Throwable) : LoadEvent()
}

class StoriesStore {
    val loadEvents = MutableSharedFlow<LoadEvent>(replay = 1, extraBufferCapacity = 16)
    val stories = MutableStateFlow<List<Story>>(emptyList())
    val storyItems = MutableStateFlow<List<StoryStateItem>>(emptyList())
    val currentStory = MutableStateFlow<Story?>(null)
    val pageEntries: MutableMap<String, PageEntry> = ConcurrentHashMap()

    fun setStories(items: List<StoryStateItem>) {
        items.forEach { pageEntries.getOrPut(it.story.id) { PageEntry(it.story) } }
        storyItems.value = items
        stories.value = items.map { it.story }
    }

    /** The pager moved to [story] (the first page of it unless a page was already shown). */
    fun showStory(story: Story) {
        pageEntries.getOrPut(story.id) { PageEntry(story) }
        currentStory.value = story
    }
}

/** What a stories list is given by its host: its categories (null until set) and the extras handed to the pager. */
data class StorytellerStoriesDataModel(
    val categories: List<String>?,
    val context: HashMap<String, Any?>? = null,
) {
    fun isValid(): Boolean = categories != null
}

/** Whether a pager opens with sound. */
enum class PlaybackSource { Muted, Unmuted }
