// Stand-in (stories SDK, not served): the clip-collection endpoint (`v1/storyteller/clips/<id>`),
// the source of the clips domain.
package com.torsano.remote.clips

import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.ports.ClipsDomainPort
import com.torsano.remote.StorytellerBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipsApi(private val backend: StorytellerBackend = StorytellerBackend()) : ClipsDomainPort {
    override suspend fun fetchClips(collectionId: String): List<Clip> = withContext(Dispatchers.IO) {
        backend.get("clips/$collectionId", ClipsDto::class.java)?.clips.orEmpty().map {
            Clip(it.id, collectionId, it.title.orEmpty(), it.url, it.thumbnailUrl, it.position, it.priority, it.sortOrder,
                isLive = it.isLive == true)
        }
    }

    private class ClipsDto(val clips: List<ClipDto>?)

    private class ClipDto(
        val id: String, val title: String?, val url: String?, val thumbnailUrl: String?, val position: Int?,
        val priority: Int?, val sortOrder: Int?, val isLive: Boolean?,
    )
}
