/*
 * Builds one T-Mobile impression pixel event and sends it with bounded retries.
 * makeImpressionPixelRequest reads the config from the provider, then fills the event with the
 * advertising id, the connection's tracking name, a fresh random event id and the current time.
 * The data source call runs through withRetry, which repeats it with exponential backoff while the
 * result is a connection error or a 5xx HTTP error and attempts remain. A final result that is not
 * a success surfaces as an IOException, so callers learn of failure only through exceptions.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.repository

import com.lanvora.sharedlibs.mobile.events.tmobile.model.TMobileEventParams
import com.lanvora.sharedlibs.mobile.events.tmobile.model.TMobileEventsConfig
import com.lanvora.sharedlibs.mobile.events.tmobile.model.TMobileRequestResult
import com.lanvora.sharelibs.core.device.AdvertisingInfoUtil
import com.lanvora.sharelibs.core.network.connection.NetworkConnectionType
import com.lanvora.sharelibs.core.util.SystemTimeUtil
import com.lanvora.sharedlibs.mobile.events.tmobile.network.TMobileEventsDataSource
import com.lanvora.sharedlibs.mobile.events.tmobile.provider.TMobileEventsConfigProvider
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.pow
import kotlinx.coroutines.delay
import timber.log.Timber

@Singleton
class TMobileEventsRepository @Inject constructor(
    private val tmobileEventsDataSource: TMobileEventsDataSource,
    private val tmobileEventsConfigProvider: TMobileEventsConfigProvider,
    private val systemTimeUtil: SystemTimeUtil,
    private val advertisingInfoUtil: AdvertisingInfoUtil,
) {
    
    suspend fun makeImpressionPixelRequest(
        networkConnectionType: NetworkConnectionType,
    ) {
        // A missing config or a blank spid throws IllegalStateException before any advertising id
        // lookup or network call.
        val config = tmobileEventsConfigProvider.getConfig()
            ?: throw IllegalStateException("T-Mobile events config was not provided")
        
        if (config.spid.isBlank()) {
            throw IllegalStateException("SPID is required to make the T-Mobile impression pixel request")
        }
        val spid = config.spid
        val lanvoraId = config.lanvoraId
        
        val adId = advertisingInfoUtil.getAdvertisingId()
        val trackerName = networkConnectionType.getTrackingName()
        // The UUID is made once per call and kept in eventParams, so every retry of this event
        // sends the same event id.
        val trackerId = UUID.randomUUID().toString()
        val timestamp = systemTimeUtil.getCurrentTimeMillis().toString()
        
        val eventParams = TMobileEventParams(
            spid = spid,
            lanvoraId = lanvoraId,
            maid = adId,
            network = trackerName,
            eventId = trackerId,
            eventTimeUtc = timestamp,
        )
        
        sendPixelRequestWithRetriesOrThrow(config, eventParams)
    }
    
    private suspend fun sendPixelRequestWithRetriesOrThrow(
        config: TMobileEventsConfig,
        eventParams: TMobileEventParams,
    ) {
        // requestMaxRetries is the total attempt count including the first, so 3 means one request
        // plus at most two retries.
        val totalAttempts = config.requestMaxRetries
        withRetry(
            totalAttempts = totalAttempts,
            action = {
                tmobileEventsDataSource.makeImpressionPixelRequest(
                    url = config.endpointUrl,
                    eventParams = eventParams,
                )
            },
        )
    }
    
    suspend fun withRetry(
        totalAttempts: Int,
        action: suspend () -> TMobileRequestResult,
    ) {
        var currentAttempt = 1
        // The first attempt runs before the loop, so action always runs at least once, even when
        // totalAttempts is 0 or less.
        var lastResult: TMobileRequestResult = action()
        
        while (true) {
            Timber.tag(TAG).d("Request attempt $currentAttempt/$totalAttempts, result: $lastResult")
            val shouldRetry = shouldRetry(
                result = lastResult,
                attemptNumber = currentAttempt,
                maxAttempts = totalAttempts,
            )
            
            if (!shouldRetry) {
                break
            }
            
            // The wait grows between attempts: 3000 ms after attempt 1 and 6000 ms after attempt
            // 2, doubling each time.
            applyExponentialBackoffStrategy(attemptNumber = currentAttempt)
            
            currentAttempt++
            lastResult = action()
        }
        
        // This is reached with a success, a non-retryable result such as a 404, or a retryable
        // result on the last attempt; only a success returns normally.
        if (lastResult !is TMobileRequestResult.Success) {
            throw IOException("Request failed after attempt $currentAttempt (max $totalAttempts attempts)")
        }
    }
    
    private fun shouldRetry(
        result: TMobileRequestResult,
        attemptNumber: Int,
        maxAttempts: Int,
    ): Boolean {
        // With maxAttempts 3, attempts 1 and 2 may retry, and attempt 3 never does whatever its
        // result.
        val hasAttemptsLeft = attemptNumber < maxAttempts
        val shouldRetry = when (result) {
            is TMobileRequestResult.ConnectionError -> true
            is TMobileRequestResult.HttpError -> result.errorCode in 500..599
            else -> false
        }
        return hasAttemptsLeft && shouldRetry
    }
    
    private suspend fun applyExponentialBackoffStrategy(attemptNumber: Int) {
        if (attemptNumber > 0) {
            // The delay is 3000 × 2^(attemptNumber − 1) ms, computed as a Double and truncated to
            // Long, so attempt 4 gives 24000 ms.
            val exponentialDelay =
                (EXP_BACKOFF_MULTIPLIER.pow(attemptNumber - 1) * EXP_BACKOFF_BASE_MS).toLong()
            Timber.tag(TAG).d("Retrying in $exponentialDelay ms...")
            delay(exponentialDelay)
        }
    }
    
    companion object {
        private const val PARAM_PLATFORM = "android"
        private const val EXP_BACKOFF_BASE_MS = 3_000L
        private const val EXP_BACKOFF_MULTIPLIER = 2.0
        private const val TAG = "TMobileEventsRepository"
    }
}
