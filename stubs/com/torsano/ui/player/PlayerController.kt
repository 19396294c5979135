// Stand-in (stories SDK, not served): what makes the SDK's players; ExoPlayerManager implements it.
package com.torsano.ui.player

import androidx.media3.exoplayer.ExoPlayer

interface PlayerController {
    fun createPlayer(repeatMode: Int, id: String, isMuted: Boolean): ExoPlayer
}
