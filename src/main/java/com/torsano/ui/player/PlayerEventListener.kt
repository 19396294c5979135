/*
 * Translates ExoPlayer listener callbacks into the five lambdas given at construction, so callers
 * react to playback without implementing Player.Listener. Errors are reduced to three
 * PlaybackErrorType values, media item transitions are reported only when caused by a repeat, and
 * playback states become a buffering flag or an end signal.
 */
package com.torsano.ui.player

import android.util.Range
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.torsano.ui.customviews.PlaybackErrorGeneric
import com.torsano.ui.customviews.PlaybackErrorNetwork
import com.torsano.ui.customviews.PlaybackErrorTimeout
import com.torsano.ui.customviews.PlaybackErrorType

internal class PlayerEventListener(
    private val onPlayingChanged: (Boolean) -> Unit,
    private val onError: (PlaybackErrorType) -> Unit,
    private val onMediaItemRepeat: () -> Unit,
    private val onBufferingChanged: (Boolean) -> Unit,
    private val onEnded: () -> Unit,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        // Range is inclusive, so codes 2000 and 2001 give a network error, 2002 a timeout, and any
        // other code, e.g. 4001, the generic error.
        val errorType = when (error.errorCode) {
            in Range(2000, 2001) -> PlaybackErrorNetwork
            2002 -> PlaybackErrorTimeout
            else -> PlaybackErrorGeneric
        }
        onError(errorType)
    }

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        @Player.MediaItemTransitionReason reason: Int,
    ) {
        // Transitions for any other reason, such as a seek or a playlist change, are ignored.
        when (reason) {
            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> {
                onMediaItemRepeat()
            }

            else -> Unit
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) = onPlayingChanged(isPlaying)

    /**
     * Buffering turns true on STATE_BUFFERING and false on STATE_READY; STATE_IDLE leaves it
     * unchanged.
     */
    override fun onPlaybackStateChanged(@Player.State playbackState: Int) =
        when (playbackState) {
            Player.STATE_IDLE -> Unit
            Player.STATE_BUFFERING -> onBufferingChanged.invoke(true)
            Player.STATE_READY -> onBufferingChanged.invoke(false)
            Player.STATE_ENDED -> onEnded.invoke()
            else -> Unit
        }
}
