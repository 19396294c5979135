/*
 * Sends an impression pixel request whenever the observed connection type is cellular, limited by
 * two backoff windows whose timestamps are kept in preferences. sendEvents starts one collecting
 * coroutine on the IO scope, and flushEvents cancels it so a later sendEvents can start a new one.
 * Each cellular emission runs handleCellularConnection under a mutex. That method asks
 * isInBackoffPeriod whether to skip the request, then stores either a success time, which clears
 * the failure time, or a failure time.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile

import com.lanvora.sharedlibs.mobile.events.tmobile.prefs.TMobileEventsPreferences
import com.lanvora.sharedlibs.mobile.events.tmobile.provider.TMobileEventsConfigProvider
import com.lanvora.sharedlibs.mobile.events.tmobile.repository.TMobileEventsRepository
import com.lanvora.sharelibs.core.network.connection.NetworkConnectionType
import com.lanvora.sharelibs.core.network.connection.NetworkConnectionTypeObserver
import com.lanvora.sharelibs.core.util.SystemTimeUtil
import com.lanvora.headlines.v2.di.modules.CoroutineScopeIo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class TMobileEventsImpl @Inject constructor(
    private val tmobileEventsConfigProvider: TMobileEventsConfigProvider,
    private val tmobileEventsRepository: TMobileEventsRepository,
    private val tmobileEventsPreferences: TMobileEventsPreferences,
    private val networkConnectionTypeObserver: NetworkConnectionTypeObserver,
    private val systemTimeUtil: SystemTimeUtil,
    @CoroutineScopeIo private val ioCoroutineScope: CoroutineScope,
) : TMobileEvents {

    private var job: Job? = null
    private val mutex = Mutex()

    override fun sendEvents() {
        // A job that is still set means an observer already exists, so repeated calls return
        // without adding a second collector.
        if (job != null) {
            return
        }

        Timber.tag(TAG).d("Starting to observe network connection")
        job = ioCoroutineScope.launch {
            networkConnectionTypeObserver
                .getConnectionTypeFlow()
                .filter { it == NetworkConnectionType.CELLULAR }
                .collect {
                    Timber.tag(TAG).d("Cellular connection detected")
                    handleCellularConnection()
                }
        }
    }

    override fun flushEvents() {
        // Cancelling stops the collection, and clearing the field lets a later sendEvents launch
        // again.
        job?.cancel()
        job = null
    }

    private suspend fun handleCellularConnection() {
        // The lock makes each emission run its backoff check and timestamp writes together, so
        // overlapping emissions cannot both pass the check before either writes.
        mutex.withLock {
            try {
                if (isInBackoffPeriod()) {
                    // do nothing
                    return
                }

                tmobileEventsRepository.makeImpressionPixelRequest(NetworkConnectionType.CELLULAR)

                tmobileEventsPreferences.setLastSuccessfulRequestTime(systemTimeUtil.getCurrentTime())
                // A success ends any failure backoff at once by resetting that timestamp to the
                // unset marker.
                tmobileEventsPreferences.setLastFailedRequestTime(INACTIVE_TIME)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // do another request in failedRequestsBackoff time
                Timber.tag(TAG).e(e, "Failed to make impression pixel request")

                // Only the failure time changes here, so an earlier success window still applies
                // too.
                tmobileEventsPreferences.setLastFailedRequestTime(systemTimeUtil.getCurrentTime())
            }
        }
    }

    private suspend fun isInBackoffPeriod(): Boolean {
        val currentTime = systemTimeUtil.getCurrentTime()
        // A missing config, or a negative backoff rejected by require below, throws inside the
        // caller's try and is recorded there as a failed request.
        val config =
            tmobileEventsConfigProvider.getConfig() ?: error("T-Mobile events config is not provided")
        val successfulRequestsBackoffMillis =
            TimeUnit.SECONDS.toMillis(config.successfulRequestsBackoff)
        require(successfulRequestsBackoffMillis >= 0L) { "Time cannot be negative" }
        val lastSuccessfulRequestTime = tmobileEventsPreferences.getLastSuccessfulRequestTime()
        // With a last success at 1,000,000 ms and a 60 s backoff giving 60,000 ms, the window is
        // active at 1,050,000 and ends at 1,060,000.
        val isInSuccessfulBackoff =
            lastSuccessfulRequestTime != INACTIVE_TIME &&
                    currentTime < (lastSuccessfulRequestTime + successfulRequestsBackoffMillis)

        val failedRequestsBackoffMillis =
            TimeUnit.SECONDS.toMillis(config.failedRequestsBackoff)
        require(failedRequestsBackoffMillis >= 0L) { "Time cannot be negative" }
        val lastFailedRequestTime = tmobileEventsPreferences.getLastFailedRequestTime()
        val isInFailedBackoff =
            lastFailedRequestTime != INACTIVE_TIME &&
                    currentTime < (lastFailedRequestTime + failedRequestsBackoffMillis)

        Timber.tag(TAG).d("Is in successful backoff: $isInSuccessfulBackoff")
        Timber.tag(TAG).d("Is in failed backoff: $isInFailedBackoff")

        // Either active window is enough to skip the request.
        return isInSuccessfulBackoff || isInFailedBackoff
    }

    companion object {
        private const val TAG = "TMobileEvents"
        /**
         * Zero is the marker for a timestamp that is not set, and it disables that window's check.
         */
        private const val INACTIVE_TIME = 0L
    }
}
