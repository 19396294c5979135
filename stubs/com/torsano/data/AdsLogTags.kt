// Stand-in (stories SDK, not served): the log tags of the client (host) ad requests.
package com.torsano.data

const val PageClientAdsLogTag = "PageClientAds"
const val StoryClientAdsLogTag = "StoryClientAds"
