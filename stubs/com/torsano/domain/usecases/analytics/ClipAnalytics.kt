// Stand-ins (stories SDK, not served): the clips screens' analytics (events kept in memory).
package com.torsano.domain.usecases.analytics

class ClipAnalyticsManager {
    val events: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
}

class ClipAdsAnalyticsManager {
    val events: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
}
