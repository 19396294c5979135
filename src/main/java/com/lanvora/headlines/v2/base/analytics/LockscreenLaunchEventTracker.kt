/*
 * Writes each launch event as one info-level Timber line under the shared tag, so the events go
 * wherever the installed Timber trees send them.
 */
package com.lanvora.headlines.v2.base.analytics

import com.lanvora.headlines.v2.base.launcher.QueryProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Records explicit lock-screen launches: the request (assisted or not) and each assisted
 * provider's outcome.
 */
class LockscreenLaunchEventTracker @Inject constructor() {
    fun trackLaunchRequest(isAssisted: Boolean) {
        Timber.tag(TAG).i("launch_request assisted=$isAssisted")
    }

    fun trackAssistedLaunchSuccess(queryProvider: QueryProvider) {
        // The provider appears by its enum constant name, such as MS or IGNITE.
        Timber.tag(TAG).i("assisted_launch_success provider=${queryProvider.name}")
    }

    fun trackAssistedLaunchFailure(queryProvider: QueryProvider) {
        Timber.tag(TAG).i("assisted_launch_failure provider=${queryProvider.name}")
    }

    private companion object {
        const val TAG = "LockscreenLaunch"
    }
}
