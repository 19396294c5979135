/*
 * Narrows BidTokenProvider by fixing its type parameter to BidTokenRequest, and exposes a shared
 * Companion singleton through COMPANION.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import org.jetbrains.annotations.NotNull;

public interface ExtendedBidTokenProvider extends BidTokenProvider<BidTokenRequest> {
    @NotNull
    public static final Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }
}
