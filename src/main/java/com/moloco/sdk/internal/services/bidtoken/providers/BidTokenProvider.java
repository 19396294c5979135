/*
 * Declares a bid token source: initialize, readiness check, token and payload getters.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

public interface BidTokenProvider<T> {
    Object getPayload();

    String getToken();

    void initialize();

    boolean isReady();
}
