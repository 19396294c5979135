/*
 * Groups media loading constants: a retry cap of 10, reason strings for complete and not-complete
 * HTTP timeouts, and a 5000 ms (five second) stream timeout.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;

public final class MediaTimeouts {
    public static final int MAX_RETRIES = 10;
    @NotNull
    public static final String NOT_COMPLETE_TIMEOUT_REASON = "HTTP_REQUEST_NOT_COMPLETE_TIMEOUT";
    @NotNull
    public static final String COMPLETE_TIMEOUT_REASON = "HTTP_REQUEST_COMPLETE_TIMEOUT";
    public static final long STREAM_TIMEOUT_MILLIS = 5000;
}
