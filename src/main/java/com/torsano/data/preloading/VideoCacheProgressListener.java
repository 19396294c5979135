/*
 * Receives cache-write progress for one video URI. Once the cached bytes reach the requested
 * length, it launches a PreloadTask for that URI on the service's coroutine scope. It then logs
 * through the service logger under the "VideoPreloadService" tag, and both calls use the service
 * passed in at construction.
 */
package com.torsano.data.preloading;

import android.net.Uri;

import com.getstoryteller.media3.datasource.cache.CacheWriter;

import kotlinx.coroutines.BuildersKt;

public final class VideoCacheProgressListener implements CacheWriter.ProgressListener {
    public final boolean isAd;
    public boolean nextRequested;
    public final PreloadService service;
    public final boolean preloadNext;
    public final Uri uri;

    /**
     * preloadNext is always set to false here, whatever the caller passes; only isAd comes from
     * the argument.
     */
    public VideoCacheProgressListener(PreloadService preloadService, Uri uri, boolean isAd) {
        this.service = preloadService;
        this.uri = uri;
        this.preloadNext = false;
        this.isAd = isAd;
    }

    /**
     * Launches a preload task once the whole video is cached.
     * Requests the next video when at 90% cached.
     */
    @Override
    public final void a(long requestLength, long bytesCached, long newBytesCached) {
        // The video counts as fully cached when bytesCached is at least requestLength; for
        // example, 1,000,000 requested and 1,000,000 cached takes this branch.
        if (requestLength <= bytesCached) {
            // The " ad" suffix only changes the log text, so ad and non-ad videos are told apart
            // in the log.
            String str = this.isAd ? " ad" : "";
            PreloadService preloadService = this.service;
            BuildersKt.c(preloadService.scope, null, null, new PreloadTask(preloadService, new PreloadRequest(this.uri), null), 3);
            this.service.logger.log("caching" + str + " video Done " + this.uri + " ", "VideoPreloadService");
            // Returning here keeps a finished download out of the progress check below.
            return;
        }
        if (!this.preloadNext || this.nextRequested || (bytesCached * 1.0d) / requestLength < 0.9d) {
            return;
        }
        this.nextRequested = true;
        this.service.preloadSignal.signal();
        PreloadService preloadService2 = this.service;
        BuildersKt.c(preloadService2.scope, null, null, new PreloadTask(preloadService2, new ProgressTask(this.uri, requestLength, bytesCached), null), 3);
        this.service.logger.log("caching proceed next " + this.uri + " ", "VideoPreloadService");
    }
}
