package com.lanvora.sharedlibs.urlevent.tracker

import com.lanvora.sharedlibs.urlevent.analytics.UrlEventMonitor
import com.lanvora.sharedlibs.urlevent.network.UrlEventRemoteTrackerDataSource
import com.lanvora.sharedlibs.urlevent.repository.UrlEventTrackerRepository
import javax.inject.Inject
import javax.inject.Singleton

/** Sends URL events (tracking URLs, posted data); its calls are trackEvent and postEvent. */
@Singleton
class UrlEventTracker internal constructor(internal val repository: UrlEventTrackerRepository) {
    @Inject
    constructor(dataSource: UrlEventRemoteTrackerDataSource, monitor: UrlEventMonitor) :
        this(UrlEventTrackerRepository(dataSource, monitor))
}
