// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by any registry here):
// an ad service, not rebuilt; every ad request answers "no fill" through the error listeners.
package com.google.ads.interactivemedia.v3.api.player;

public class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1, -1);

    private final long mCurrentTimeMs;
    private final long mDurationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        mCurrentTimeMs = currentTimeMs;
        mDurationMs = durationMs;
    }

    /** Seconds. */
    public float getCurrentTime() {
        return mCurrentTimeMs / 1000f;
    }
}
