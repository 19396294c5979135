package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadState
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Repository that downloads ad media into a local cache and reports the state of those downloads.
 */
interface CacheRepository {
    /**
     * Represents the outcome of a caching operation: either a cached file or one of the failure kinds.
     */
    sealed class CacheResult {
        /**
         * Represents a successful caching operation.
         * @property file The [File] object in the cache corresponding to the cached content.
         */
        class CachedFile(val file: File) : CacheResult()

        /**
         * Represents a failure during the caching operation.
         */
        sealed class CacheFailure : CacheResult() {
            /**
             * Each failure kind is a singleton object, so callers compare by identity and need no
             * instance data. Adding a kind breaks any exhaustive `when` over CacheFailure until
             * that branch is handled.
             */
            object CacheFailureKind01 : CacheFailure()

            /**
             * Kinds carry no message or cause, so the kind itself is the only signal a caller or a
             * DownloadState.Failure receives.
             */
            object CacheFailureKind02 : CacheFailure()

            object CacheFailureKind03 : CacheFailure()

            object CacheFailureKind04 : CacheFailure()

            object CacheFailureKind05 : CacheFailure()

            object CacheFailureKind06 : CacheFailure()

            object CacheFailureKind07 : CacheFailure()

            object CacheFailureKind08 : CacheFailure()

            object CacheFailureKind09 : CacheFailure()

            object CacheFailureKind10 : CacheFailure()

            object CacheFailureKind11 : CacheFailure()

            object CacheFailureKind12 : CacheFailure()

            object CacheFailureKind13 : CacheFailure()

            object CacheFailureKind14 : CacheFailure()

            object CacheFailureKind15 : CacheFailure()

            object CacheFailureKind16 : CacheFailure()

            object CacheFailureKind17 : CacheFailure()

            /**
             * Kinds are numbered, not named by meaning. Keep existing objects in place, because
             * renaming or reusing one changes which outcome existing `when` branches match.
             */
            object CacheFailureKind18 : CacheFailure()
        }
    }

    /**
     * Downloads and caches the media at [url].
     * @param url The remote URL of the media to download.
     * @param adId A second identifier for the download.
     * @return A [CacheResult] with the outcome of the caching operation.
     */
    suspend fun downloadAd(url: String, adId: String): CacheResult

    /**
     * Observes the download state for a specific URL.
     * @param url The URL of the media whose download should be observed.
     * @return A [Flow] of [DownloadState] objects for the download.
     */
    fun observeDownloadState(url: String): Flow<DownloadState>

    /**
     * Retrieves the current download state for a specific URL.
     * @param url The URL of the media whose current download state is requested.
     * @return The current [DownloadState] for the given URL.
     */
    fun getDownloadState(url: String): DownloadState

    /**
     * Prepares the cache for a given URL.
     * @param url The URL for which the cache preparation should occur.
     * @return A [Result] indicating success or failure of the preparation step.
     */
    suspend fun prepareCache(url: String): Result<Unit>
}
