/*
 * Declares a Retrofit GET call whose full target URL is supplied at call time through @Url, sends
 * seven event fields as query parameters, and ignores the body, leaving the status check to the
 * caller.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface TMobileEventsApi {
    @GET
    suspend fun sendImpressionPixel(
        @Url url: String,
        @Query("spid") spid: String,
        @Query("lanvora_id") lanvoraId: String,
        @Query("maid") maid: String,
        @Query("network") network: String,
        @Query("event_id") eventId: String,
        @Query("event_time_utc") eventTimeUtc: String,
        @Query("platform") platform: String
    ): Response<Unit>
}
