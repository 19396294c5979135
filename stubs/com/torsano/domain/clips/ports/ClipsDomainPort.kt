// Stand-in (stories SDK, not served): where the clips domain gets a collection's clips from.
package com.torsano.domain.clips.ports

import com.torsano.domain.clips.entities.Clip

fun interface ClipsDomainPort {
    suspend fun fetchClips(collectionId: String): List<Clip>
}
