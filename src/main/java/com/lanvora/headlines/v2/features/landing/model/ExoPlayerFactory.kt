package com.lanvora.headlines.v2.features.landing.model

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the landing screen's muted, looping video player. */
class ExoPlayerFactory @Inject constructor(@ApplicationContext private val context: Context) {

    // A player is used on the thread of its looper: the main one.
    suspend fun createPlayer(videoUrl: String): ExoPlayer = withContext(Dispatchers.Main) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }
    }
}
