/*
 * Search is ready only when domains were not requested and either the network is connected or
 * domain validity is known, meaning it is non-null.
 */
package com.torsano.ui.search

internal class SearchReadyCombiner : suspend (Boolean, Boolean?, Boolean) -> Boolean {

    override suspend operator fun invoke(
        networkConnected: Boolean,
        domainsAreValid: Boolean?,
        domainsWereRequested: Boolean,
    ): Boolean {
        return !domainsWereRequested && (networkConnected || domainsAreValid != null)
    }
}
