// Stand-in (stories SDK, not served): one page of a story (an image, a video or an ad).
package com.torsano.domain.entities.pages

import com.torsano.domain.entities.ads.AdTypeBase
import com.torsano.domain.entities.ads.AdType

data class Page(
    val id: String,
    val storyId: String,
    val type: PageType = PageType.IMAGE,
    val uri: String? = null,
    val durationMs: Long = 5_000,
    val adType: AdTypeBase? = null,
) {
    /** The ad shown over this page, if one was placed. */
    var standardAdMetaData: Any? = null

    /** What the page's play card opens. */
    val playCardUri: String? get() = uri

    fun isAd(): Boolean = type == PageType.AD

    /** A page holding a native ad (one already placed in the story). */
    fun isNativeAd(): Boolean = isAd() && adType == AdType.NATIVE
}

enum class PageType { IMAGE, VIDEO, AD }
