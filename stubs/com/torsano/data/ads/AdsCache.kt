// Stand-in (stories SDK, not served): the ads fetched so far, by story and page.
package com.torsano.data.ads

import com.torsano.domain.ads.entities.GamAdResult
import java.util.concurrent.CopyOnWriteArrayList

class AdsCache {
    val ads: MutableList<GamAdResult> = CopyOnWriteArrayList()

    fun put(ad: GamAdResult) {
        ads.add(ad)
    }

    fun forStory(storyId: String): List<GamAdResult> = ads.filter { it.storyId == storyId }
}
