// Stand-in (stories SDK, not served): holds the ad context of the screen ads are asked from (set
// by dispatchContext, cleared with nulls) and the entity it designates.
package com.torsano.domain.ads.ports

import com.torsano.data.platform.PlatformInfo

class AdContextProvider(val platform: PlatformInfo) : AdContextSource() {
    @Volatile
    private var context: AdContext? = null

    fun getAdContext(): AdContext? = context

    fun dispatchContext(screen: String?, collectionId: String?) {
        context = screen?.let { AdContext(it, collectionId) }
    }
}

class AdContext(val screen: String, val collectionId: String?) {
    @Volatile
    var designatedStoryId: String? = null
    @Volatile
    var designatedPageId: String? = null

    fun setDesignatedEntity(storyId: String? = null, pageId: String? = null) {
        designatedStoryId = storyId
        designatedPageId = pageId
    }
}
