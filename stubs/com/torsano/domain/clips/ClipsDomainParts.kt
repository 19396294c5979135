// Stand-ins (stories SDK, not served): the clips domain the factories of domain/clips build:
// a cache, a repository that loads a collection in display order (ClipSorter), a worker, the
// aggregate of cache and port, and the feature over all of them.
package com.torsano.domain.clips

import com.torsano.data.clips.ports.ClipCachePort
import com.torsano.data.platform.PlatformInfo
import com.torsano.data.stories.StoriesSource
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.ports.ClipsDomainPort
import java.util.concurrent.ConcurrentHashMap

/** The clips display order: higher priority first, then position, then sort order (nulls first). */
@Suppress("UNCHECKED_CAST")
class ClipSorter {
    private val order: Comparator<Clip> =
        (ClipPriorityReverseComparator() as Comparator<Clip>)
            .then(ClipPositionComparator() as Comparator<Clip>)
            .then(ClipSortOrderComparator() as Comparator<Clip>)

    fun sort(clips: List<Clip>): List<Clip> = clips.sortedWith(order)
}

class ClipsCache(val port: ClipsDomainPort) : ClipCachePort {
    private val byCollection = ConcurrentHashMap<String, List<Clip>>()

    override fun put(collectionId: String, clips: List<Clip>) {
        byCollection[collectionId] = clips
    }

    override fun get(collectionId: String): List<Clip>? = byCollection[collectionId]

    fun remove(collectionId: String) {
        byCollection.remove(collectionId)
    }
}

class ClipsRepository(val port: ClipsDomainPort) {
    private val sorter = ClipSorter()

    suspend fun load(collectionId: String): List<Clip> = sorter.sort(port.fetchClips(collectionId))
}

class ClipsWorker(val port: ClipsDomainPort)

class ClipsAggregate(val cachePort: ClipCachePort, val cache: ClipsCache) {
    suspend fun clips(collectionId: String): List<Clip> =
        cache.get(collectionId) ?: ClipsRepository(cache.port).load(collectionId).also { cache.put(collectionId, it) }
}

class ClipsFeature(
    val platform: PlatformInfo,
    val clipsPort: ClipCachePort,
    val clipsCache: ClipsCache,
    val clipsWorker: ClipsWorker,
    val clipsRepository: ClipsRepository,
    val storiesSource: StoriesSource,
)
