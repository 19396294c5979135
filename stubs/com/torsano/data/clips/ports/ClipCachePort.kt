// Stand-in (stories SDK, not served): where loaded clips are kept, by collection.
package com.torsano.data.clips.ports

import com.torsano.domain.clips.entities.Clip

interface ClipCachePort {
    fun put(collectionId: String, clips: List<Clip>)

    fun get(collectionId: String): List<Clip>?
}
