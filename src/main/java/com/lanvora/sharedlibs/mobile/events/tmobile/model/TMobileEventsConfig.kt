/*
 * Holds the settings for sending events: an endpoint, two backoff values shown as Seconds in
 * toString, a retry limit and two identifiers. equals and hashCode cover all six fields, so two
 * configs with the same values count as equal.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.model

import com.lanvora.sharelibs.core.Seconds

class TMobileEventsConfig(
    val endpointUrl: String,
    val successfulRequestsBackoff: Long,
    val failedRequestsBackoff: Long,
    val requestMaxRetries: Int,
    val spid: String,
    val lanvoraId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TMobileEventsConfig) return false
        return endpointUrl == other.endpointUrl &&
                successfulRequestsBackoff == other.successfulRequestsBackoff &&
                failedRequestsBackoff == other.failedRequestsBackoff &&
                requestMaxRetries == other.requestMaxRetries &&
                spid == other.spid &&
                lanvoraId == other.lanvoraId
    }

    override fun hashCode(): Int {
        var result = endpointUrl.hashCode()
        result = 31 * result + successfulRequestsBackoff.hashCode()
        result = 31 * result + failedRequestsBackoff.hashCode()
        result = 31 * result + requestMaxRetries.hashCode()
        result = 31 * result + spid.hashCode()
        result = 31 * result + lanvoraId.hashCode()
        return result
    }

    /**
     * Wraps the backoff Longs in Seconds only for display, so a successfulRequestsBackoff of 30
     * prints as Seconds(30)'s own text rather than a bare 30; the stored fields stay plain Longs.
     */
    override fun toString(): String =
        "TMobileEventsConfig(endpointUrl=$endpointUrl, " +
                "successfulRequestsBackoff=${Seconds(successfulRequestsBackoff)}, " +
                "failedRequestsBackoff=${Seconds(failedRequestsBackoff)}, " +
                "requestMaxRetries=$requestMaxRetries, spid=$spid, lanvoraId=$lanvoraId)"
}
