/*
 * Sends one impression pixel request and turns its outcome into a TMobileRequestResult. The caller
 * supplies the target URL and the event parameters, and TMobileEventsApi performs the GET. The
 * response status then chooses between Success and HttpError, while an IOException thrown by the
 * call becomes ConnectionError.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.network

import com.lanvora.sharedlibs.mobile.events.tmobile.model.TMobileEventParams
import com.lanvora.sharedlibs.mobile.events.tmobile.model.TMobileRequestResult
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class TMobileEventsDataSource @Inject constructor(
    private val tmobileEventsApi: TMobileEventsApi
) {
    suspend fun makeImpressionPixelRequest(
        url: String,
        eventParams: TMobileEventParams
    ): TMobileRequestResult {
        Timber.tag(TAG).d("Making impression pixel request with params: $eventParams")

    // Only IOException is caught, so a network failure returns ConnectionError instead of
    // propagating to the caller.
    val response = try {
            tmobileEventsApi.sendImpressionPixel(
                url = url,
                spid = eventParams.spid,
                lanvoraId = eventParams.lanvoraId,
                maid = eventParams.maid,
                network = eventParams.network,
                eventId = eventParams.eventId,
                eventTimeUtc = eventParams.eventTimeUtc,
                platform = eventParams.platform
            )
        } catch (e: IOException) {
            Timber.tag(TAG).e(e)
            return TMobileRequestResult.ConnectionError
        }

        if (response.isSuccessful) {
            Timber.tag(TAG).d("Successful response: $response")
            return TMobileRequestResult.Success
        }

        Timber.tag(TAG).d("Failed response: $response")
        // Any status outside the 2xx range Retrofit treats as successful is passed through; a 404,
        // for example, returns HttpError(404).
        return TMobileRequestResult.HttpError(response.code())
    }

    companion object {
        private const val TAG = "TMobileEventsDataSource"
    }
}
