package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.CacheRepository
import java.io.File

/**
 * Sealed class to represent the different states of a download operation.
 */
sealed class DownloadState {
    /**
     * Represents the progress of a download that is currently in progress.
     *
     * @property file The file being downloaded.
     * @property progress The current progress of the download.
     */
    data class InProgress(
        val file: File,
        val progress: Progress,
    ) : DownloadState()

    /**
     * Represents the completion state of a download.
     *
     * @property file The file that was downloaded.
     */
    data class Complete(
        val file: File,
    ) : DownloadState()

    /**
     * Represents a failure state of a download operation.
     */
    data class Failure(
        val failure: CacheRepository.CacheResult.CacheFailure,
    ) : DownloadState()

    /**
     * Bytes downloaded so far and the total size of the download.
     */
    data class Progress(
        val bytesDownloaded: Long,
        val totalBytes: Long,
    )
}
