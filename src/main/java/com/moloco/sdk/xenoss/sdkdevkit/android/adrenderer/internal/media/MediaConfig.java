/*
 * Immutable value holding media chunking, streaming and disk clean-up settings, with equality,
 * hashing and text form over all four fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class MediaConfig {
    public static final int $stable = 0;
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final int mediaCacheDiskCleanUpLimit;
    public final double minStreamingPlayableDurationOnTimeoutSecs;

    /**
     * Argument order differs from field order: chunk size, then disk clean-up limit, then minimum
     * streaming duration in seconds, then the streaming flag.
     */
    public MediaConfig(int i, int i2, double d, boolean z) {
        this.chunkSize = i;
        this.isStreamingEnabled = z;
        this.minStreamingPlayableDurationOnTimeoutSecs = d;
        this.mediaCacheDiskCleanUpLimit = i2;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaConfig)) {
            return false;
        }
        MediaConfig mediaConfig = (MediaConfig) obj;
        // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 distinct, unlike ==.
        return this.chunkSize == mediaConfig.chunkSize && this.isStreamingEnabled == mediaConfig.isStreamingEnabled && Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, mediaConfig.minStreamingPlayableDurationOnTimeoutSecs) == 0 && this.mediaCacheDiskCleanUpLimit == mediaConfig.mediaCacheDiskCleanUpLimit;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual 31 multiplier. For example, chunkSize 1 with streaming
        // off gives (31 + 1237) * 31 = 39308 before the double and the limit are mixed in, and int
        // overflow wraps silently.
        int hash = (Integer.hashCode(this.chunkSize) * 31 + Boolean.hashCode(this.isStreamingEnabled)) * 31;
        int combined = (Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs) + hash) * 31;
        return Integer.hashCode(this.mediaCacheDiskCleanUpLimit) + combined;
    }

    @Override
    @NotNull
    public final String toString() {
        return "MediaConfig(chunkSize=" + this.chunkSize + ", isStreamingEnabled=" + this.isStreamingEnabled + ", minStreamingPlayableDurationOnTimeoutSecs=" + this.minStreamingPlayableDurationOnTimeoutSecs + ", mediaCacheDiskCleanUpLimit=" + this.mediaCacheDiskCleanUpLimit + ')';
    }
}
