package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A utility class that implements [DownloadReporter] to update its state based on
 * download events and provides a [stateFlow] for observing these state changes.
 *
 * @param initial The initial [DownloadState.InProgress] state to begin with.
 */
class DownloadStatusHolder(initial: DownloadState.InProgress) : DownloadReporter {
    var onFile: ((File) -> Unit)? = null
    var onProgress: ((File, DownloadState.Progress) -> Unit)? = null
    var onComplete: ((DownloadState.Complete) -> Unit)? = null
    var onFailure: ((DownloadState.Failure) -> Unit)? = null

    /**
     * This is updated on every report even with no collector, so getDownloadState-style reads stay
     * current.
     */
    var state: DownloadState = initial

    // Forwards reported events while collected; the callbacks are cleared when collection ends.
    val stateFlow: Flow<DownloadState> = callbackFlow {
        // A file event is turned into Complete, the same as reportComplete.
        onFile = { file -> trySend(DownloadState.Complete(file)) }
        onProgress = { file, progress -> trySend(DownloadState.InProgress(file, progress)) }
        onComplete = { completed -> trySend(completed) }
        onFailure = { failure -> trySend(failure) }
        // Once collection ends, reports only update [state]. A second concurrent collector
        // overwrites the callbacks, so only the latest one receives events.
        awaitClose {
            onFile = null
            onProgress = null
            onComplete = null
            onFailure = null
        }
    }

    /**
     * [state] is set before notifying, so a collector that reads [state] sees the new value.
     */
    override fun reportFailure(failure: DownloadState.Failure) {
        state = failure
        onFailure?.invoke(failure)
    }

    override fun reportComplete(completed: DownloadState.Complete) {
        state = completed
        onComplete?.invoke(completed)
    }

    override fun reportProgress(file: File, progress: DownloadState.Progress) {
        state = DownloadState.InProgress(file, progress)
        onProgress?.invoke(file, progress)
    }
}
