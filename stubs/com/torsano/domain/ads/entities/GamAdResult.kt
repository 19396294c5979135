// Stand-in (stories SDK, not served): an ad fetched for a story or a page, ready to insert.
package com.torsano.domain.ads.entities

import com.torsano.domain.settings.entities.ActionSetting

data class GamAdResult(
    val adId: String,
    val storyId: String,
    val pageId: String?,
    val adUnit: String,
    val reviewPageIndex: Int,
    val isSponsored: Boolean = false,
    val action: ActionSetting = ActionSetting.WEB,
)
