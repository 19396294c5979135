// Stand-in (stories SDK, not served): the stories repository: the backend's stories of a set of
// categories, or those whose title matches a search query (none for a blank query).
package com.torsano.data.stories

import com.torsano.domain.entities.stories.Story
import com.torsano.remote.story.StoriesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoryDao(private val api: StoriesApi) : StoriesSource {
    /** As StoriesRepositoryFactory builds it: the stories come from its network source's API. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        platformInfo: com.torsano.data.platform.PlatformInfo, session: SessionStore, stories: StoriesSource,
        clipsState: com.torsano.ui.common.ClipsState, network: NetworkSource, queue: QueueSource, apiQueue: ApiQueue,
        settings: com.torsano.data.settings.SettingsStore, attributes: com.torsano.domain.usecases.attributes.StorytellerUserAttributes,
        storage: com.torsano.data.storage.StorageStore, dataUsage: com.torsano.domain.usecases.data.DataUsage,
        attributeSync: com.torsano.domain.usecases.data.AttributeSync,
    ) : this(network.api)

    @Volatile
    private var loaded: List<Story> = emptyList()

    /** The stories in any of [categories]; all stories when none are given. */
    suspend fun stories(categories: List<String>): List<Story> =
        fetch().filter { story -> categories.isEmpty() || story.categories.any { it.externalId in categories } }

    suspend fun search(query: String): List<Story> =
        if (query.isBlank()) emptyList() else fetch().filter { it.title.contains(query.trim(), ignoreCase = true) }

    override fun story(id: String): Story? = loaded.firstOrNull { it.id == id }

    private suspend fun fetch(): List<Story> = withContext(Dispatchers.IO) { api.stories() }.also { loaded = it }
}
