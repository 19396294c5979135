/*
 * Carries the fields of one event report plus a platform property fixed to android by its getter.
 * equals, hashCode and toString cover all six constructor fields and platform, like a data class;
 * since platform is constant it never changes an equality result.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.model

class TMobileEventParams(
    val spid: String,
    val lanvoraId: String,
    val maid: String,
    val network: String,
    val eventId: String,
    val eventTimeUtc: String
) {
    override fun toString(): String =
        "TMobileEventParams(spid=$spid, lanvoraId=$lanvoraId, maid=$maid, " +
                "network=$network, eventId=$eventId, eventTimeUtc=$eventTimeUtc, platform=$platform)"

    val platform: String
        get() = "android"

    /**
     * Folds fields in declaration order with multiplier 31; with spid hashing to 1 and all other
     * hashes 0 the result is 31^6 = 887503681, and larger sums wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = spid.hashCode()
        result = 31 * result + lanvoraId.hashCode()
        result = 31 * result + maid.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + eventTimeUtc.hashCode()
        result = 31 * result + platform.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TMobileEventParams) return false
        if (spid != other.spid) return false
        if (lanvoraId != other.lanvoraId) return false
        if (maid != other.maid) return false
        if (network != other.network) return false
        if (eventId != other.eventId) return false
        if (eventTimeUtc != other.eventTimeUtc) return false
        if (platform != other.platform) return false
        return true
    }
}
