// Stand-ins (stories SDK, not served): the clip use cases of the clips tabs: a key's feed from the
// clips domain (the backend's collection in display order, cached), its refresh, and the feeds
// kept by key.
package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.clips.ClipsAggregate
import com.torsano.ui.search.SearchInput
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClipCacheUseCase {
    private val feeds = ConcurrentHashMap<ClipKey, ClipFeedModel>()

    fun getClipFeed(key: ClipKey): ClipFeedModel? = feeds[key.copy(cursor = null)]

    fun put(key: ClipKey, feed: ClipFeedModel) {
        feeds[key.copy(cursor = null)] = feed
    }
}

class ClipByKeyUseCase(private val clips: ClipsAggregate, private val cache: ClipCacheUseCase) {
    operator fun invoke(key: ClipKey): Flow<ClipFeedModel?> = flow {
        emit(cache.getClipFeed(key))
        val feed = ClipFeedModel(clips.clips(key.id).map { ClipModel(it) })
        cache.put(key, feed)
        emit(feed)
    }
}

class ClipFeedUseCase(private val clips: ClipsAggregate) {
    /** Drops the cached collection, so the next load fetches it again. */
    suspend fun refresh(key: ClipKey) {
        clips.cache.remove(key.id)
    }

    suspend fun search(input: SearchInput) = Unit
}

class ClipCategoryUseCase

class ClipActionUseCase

class ClipFollowUseCase
